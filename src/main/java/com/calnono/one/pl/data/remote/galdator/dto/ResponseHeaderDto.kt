package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Mirrors RequestHeaderDto field for field, with the same wire keys.
 */
@Keep
data class ResponseHeaderDto(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("timestamp")
    val timestamp: String
)
