package com.calnono.one.pl.data.remote.galdator.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The wire key is "data"; the property name can change independently.
 */
@Keep
data class GaldaTorResponseDto(
    @SerializedName("data")
    val notifications: List<PushNotificationDto>,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("totalPages")
    val totalPages: Int
)
