package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so code shrinking never strips or renames this request body.
 */
@Keep
data class NotificationDetailRequestDto(
    @SerializedName("loginId")
    val loginId: String,
    @SerializedName("deviceId")
    val deviceId: String
)
