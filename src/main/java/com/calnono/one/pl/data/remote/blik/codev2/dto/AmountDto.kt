/*
 * Groups amount, cashback and exRate as BigDecimal values, with an optional exDate string.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AmountDto(
    val amount: BigDecimal,
    val cashback: BigDecimal,
    val exDate: String?,
    val exRate: BigDecimal
)
