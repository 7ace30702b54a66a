/*
 * Pairs a description text with a nested amount object, both read by Gson from matching keys.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewCommissionOmniDTO(
    @SerializedName("description") val description: String,
    @SerializedName("amount") val amount: AmountOmniDTO
)
