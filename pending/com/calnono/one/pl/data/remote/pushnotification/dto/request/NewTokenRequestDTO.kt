package com.calnono.one.pl.data.remote.pushnotification.dto.request

import androidx.annotation.Keep
import h5.c_2

@Keep
data class NewTokenRequestDTO(
    @c_2("notificationToken")
    val notificationToken: String
)
