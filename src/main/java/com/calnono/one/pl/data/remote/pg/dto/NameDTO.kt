/*
 * Carries name fields from remote JSON, where only userDefined is declared non-nullable.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NameDTO(
    @SerializedName("description")
    val description: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("userDefined")
    val userDefined: String
)
