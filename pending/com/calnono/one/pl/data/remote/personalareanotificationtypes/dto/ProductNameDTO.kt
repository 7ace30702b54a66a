package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import h5.c_2

@Keep
data class ProductNameDTO(
    @c_2("description")
    val description: String,
    @c_2("userDefined")
    val userDefined: String
)
