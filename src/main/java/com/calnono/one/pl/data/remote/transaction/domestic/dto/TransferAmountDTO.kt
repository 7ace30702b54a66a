/*
 * Holds a transfer amount as BigDecimal, avoiding floating-point rounding, with an optional
 * currency string.
 */
package com.calnono.one.pl.data.remote.transaction.domestic.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class TransferAmountDTO(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("currency")
    val currency: String? = null
)
