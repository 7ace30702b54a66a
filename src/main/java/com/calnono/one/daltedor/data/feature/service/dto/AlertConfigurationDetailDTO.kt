/*
 * Describes one alert configuration as Gson reads it, with a required identity and enabled flag
 * plus optional nested parts for its condition and grouping.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The null defaults apply only when Kotlin code builds this object; Gson leaves any nested part
 * the JSON omits as null.
 */
@Keep
data class AlertConfigurationDetailDTO(
    @SerializedName("alertConfigurationId")
    val alertConfigurationId: String,
    @SerializedName("typeCode")
    val typeCode: String,
    @SerializedName("typeDescription")
    val typeDescription: String,
    @SerializedName("activationCondition")
    val activationCondition: ActivationConditionDTO? = null,
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("category")
    val category: CategoryDTO? = null,
    @SerializedName("contract")
    val contract: ContractDTO? = null,
    @SerializedName("settings")
    val settings: SettingsDTO? = null
)
