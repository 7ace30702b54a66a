/*
 * Gson model wrapping one amount as a BigDecimal, so decimal values parse without binary
 * floating-point rounding.
 */
package com.calnono.one.pl.data.remote.blik.dto.transactions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName
import java.math.BigDecimal

@Keep
data class BlikTransactionAmountDto(
    @JsonFieldName("amount")
    val amount: BigDecimal
)
