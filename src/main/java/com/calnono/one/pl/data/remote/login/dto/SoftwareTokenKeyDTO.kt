/*
 * Gson maps a JSON object into this record, which holds a random key string, a name and a software
 * token type.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SoftwareTokenKeyDTO(
    @SerializedName("randomKey")
    val randomKey: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("softwareTokenType")
    val softwareTokenType: String
)
