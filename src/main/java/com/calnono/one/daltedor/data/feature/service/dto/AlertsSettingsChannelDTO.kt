package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object describing an alert channel.
 *
 * The [Keep] annotation keeps this class from being removed or renamed by code shrinking.
 *
 * @property code The code of the alert channel.
 * @property description A description of the alert channel.
 */
@Keep
data class AlertsSettingsChannelDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String
)
