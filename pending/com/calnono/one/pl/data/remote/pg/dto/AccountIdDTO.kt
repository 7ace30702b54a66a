package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep
import h5.c_2

@Keep
data class AccountIdDTO(
    @c_2("id")
    val id: String,
    @c_2("systemId")
    val systemId: Int
)
