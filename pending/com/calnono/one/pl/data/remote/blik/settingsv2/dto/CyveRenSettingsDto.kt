package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import h5.c_2

@Keep
data class CyveRenSettingsDto(
    @c_2("status")
    val status: Boolean,
    @c_2("number")
    val number: Boolean
)
