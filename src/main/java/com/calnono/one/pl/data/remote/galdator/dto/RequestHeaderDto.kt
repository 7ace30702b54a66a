package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Same shape as ResponseHeaderDto; timestamp stays a String, unparsed here.
 */
@Keep
data class RequestHeaderDto(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("timestamp")
    val timestamp: String
)
