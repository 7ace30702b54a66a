package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object holding the identifier of an alert configuration.
 *
 * The [Keep] annotation keeps this class from being removed or renamed by code shrinking.
 *
 * @property alertConfigurationId The identifier of the alert configuration.
 */
@Keep
data class AlertsSettingsResponseDTO(
    @SerializedName("alertConfigurationId")
    val alertConfigurationId: String
)
