/*
 * Holds a debit amount with currency, rate and unit; amount and unit are BigDecimal, keeping JSON
 * decimals exact, while the rate stays a String.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import java.math.BigDecimal

@Keep
data class DebitAmountDataDTO(
    @JsonKey("amount")
    val amount: BigDecimal,
    @JsonKey("currency")
    val currency: String,
    @JsonKey("currencyRate")
    val currencyRate: String,
    @JsonKey("currencyUnit")
    val currencyUnit: BigDecimal
)
