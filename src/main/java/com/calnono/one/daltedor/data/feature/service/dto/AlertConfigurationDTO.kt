package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object wrapping the configuration of a single alert.
 *
 * The [Keep] annotation keeps this class from being removed or renamed by code shrinking.
 *
 * @property alertConfigurationDetail The detailed configuration of the alert.
 */
@Keep
data class AlertConfigurationDTO(
    @SerializedName("alertConfigurationDetail")
    val alertConfigurationDetail: AlertConfigurationDetailDTO
)
