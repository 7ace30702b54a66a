/*
 * Carries a money amount with its currency; Gson parses amount straight into BigDecimal, avoiding
 * binary floating-point rounding of decimal values.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class SignedAmountDTO(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencyRate")
    val currencyRate: String?,
    @SerializedName("currencyUnit")
    val currencyUnit: Int
)
