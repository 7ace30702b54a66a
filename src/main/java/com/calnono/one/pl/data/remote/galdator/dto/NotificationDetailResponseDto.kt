package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so instances compare by identity.
 */
@Keep
class NotificationDetailResponseDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: PushNotificationStatusDto,
    @SerializedName("content")
    val content: String,
)
