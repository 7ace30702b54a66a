/*
 * Gson model for an expiry date, with month and year kept as strings.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExpirationOmniDTO(
    @SerializedName("month")
    val month: String,
    @SerializedName("year")
    val year: String
)
