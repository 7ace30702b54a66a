/*
 * Holds a deposit's name: a required description and an optional user-defined name that may be
 * null.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandSavingTermDetailsNameDTO(
    @c_2("description")
    val description: String,
    @c_2("userDefined")
    val userDefined: String?
)
