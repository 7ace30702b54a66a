/*
 * Holds three text forms of a name, each a non-null string, read by Gson.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class NameDTO(
    @c_2("source")
    val source: String,
    @c_2("description")
    val description: String,
    @c_2("userDefined")
    val userDefined: String
)
