/*
 * Pairs a currency string with a BigDecimal amount, so the number is read without binary
 * floating-point rounding.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class AmountDataDTO(
    @SerializedName("currency") val currency: String,
    @SerializedName("amount") val amount: BigDecimal
)
