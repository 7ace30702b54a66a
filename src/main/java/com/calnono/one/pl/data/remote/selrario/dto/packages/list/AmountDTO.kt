/*
 * Gson maps this JSON object by its listed keys; amount parses as BigDecimal so decimals stay
 * exact, and only currencyRate may be null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.packages.list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class AmountDTO(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencyRate")
    val currencyRate: String?,
    @SerializedName("currencyUnit")
    val currencyUnit: Int
)
