/*
 * Serializable BigDecimal amount, cashback and exRate, plus an optional exDate string.
 */
package com.calnono.one.pl.blik.domain.model.codev2

import java.io.Serializable
import java.math.BigDecimal

data class AmountModel(
    val amount: BigDecimal,
    val cashback: BigDecimal,
    val exDate: String?,
    val exRate: BigDecimal
) : Serializable
