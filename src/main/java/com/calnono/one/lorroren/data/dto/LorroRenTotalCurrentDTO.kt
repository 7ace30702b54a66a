/*
 * Gson model for an amount with its currency.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The amount stays a string; no numeric parsing happens here.
 */
@Keep
data class LorroRenTotalCurrentDTO(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String
)
