package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Wire "id" maps to pushId as a Long, unlike the String ids elsewhere.
 */
@Keep
data class PushStatusDataDto(
    @SerializedName("id")
    val pushId: Long,
    @SerializedName("status")
    val status: PushNotificationStatusDto
)
