/*
 * Request body that Gson serializes to set one status on notifications in the listed categories
 * for a numeric device id.
 */
package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarkAllNotificationsAsReadRequestDto(
    @SerializedName("requestHeader") val requestHeader: RequestHeaderDto,
    @SerializedName("categories") val categories: List<PushNotificationCategoryDto>,
    @SerializedName("status") val status: PushNotificationStatusDto,
    @SerializedName("deviceId") val deviceId: Int
)
