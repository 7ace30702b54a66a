package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * userDefined is the only nullable field across these DTOs; description is declared always
 * present.
 */
@Keep
data class PolandSavingTermDetailsNameDTO(
    @c_2("description")
    val description: String,
    @c_2("userDefined")
    val userDefined: String?
)
