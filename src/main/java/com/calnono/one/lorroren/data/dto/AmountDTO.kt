/*
 * Pairs an amount with its currency; Gson reads both from JSON as strings, not as numbers.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmountDTO(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String
)
