/*
 * One entry in the errors list of BlikBtsErrorDto: errorCode and message are declared non-null,
 * while description may be absent.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikBtsErrorEntryDto(
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("description")
    val description: String?
)
