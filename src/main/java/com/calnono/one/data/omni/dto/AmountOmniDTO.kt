/*
 * Gson model holding an amount and its currency code, both as unparsed strings.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmountOmniDTO(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String,
)
