/*
 * Rate entry read by Gson: a numeric value as Double, with its description and date kept as raw
 * strings.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CalculationRateDTO(
    @SerializedName("value")
    val value: Double,
    @SerializedName("description")
    val description: String,
    @SerializedName("date")
    val date: String
)
