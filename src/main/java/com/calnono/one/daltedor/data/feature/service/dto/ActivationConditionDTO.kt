/*
 * Holds an alert's activation condition, which Gson reads from the JSON keys named in each
 * annotation.
 */
package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * numericValue stays null when the JSON leaves it out.
 */
@Keep
data class ActivationConditionDTO(
    @SerializedName("comparisonOperator")
    val comparisonOperator: String,
    @SerializedName("messageKey")
    val messageKey: String,
    @SerializedName("numericValue")
    val numericValue: Double?,
    @SerializedName("valueType")
    val valueType: String
)
