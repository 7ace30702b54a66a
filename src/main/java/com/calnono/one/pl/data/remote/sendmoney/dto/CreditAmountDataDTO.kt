/*
 * Credit amount payload: amount and currencyUnit are BigDecimal, so Gson parses them without
 * binary rounding, while currencyRate stays a raw String.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class CreditAmountDataDTO(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencyRate")
    val currencyRate: String,
    @SerializedName("currencyUnit")
    val currencyUnit: BigDecimal
)
