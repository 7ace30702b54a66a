/*
 * Pairs an exact BigDecimal amount with its currency code, read by Gson under keys that match the
 * property names.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class PolandAmountDTO(
    @c_2("value")
    val value: BigDecimal,
    @c_2("currencyCode")
    val currencyCode: String,
)
