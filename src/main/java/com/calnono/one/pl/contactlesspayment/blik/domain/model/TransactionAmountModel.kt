/*
 * Serializable amount that pairs a BigDecimal value with an optional, nullable currency code.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.model

import java.io.Serializable
import java.math.BigDecimal

data class TransactionAmountModel(
    val value: BigDecimal,
    val currencyCode: String?
) : Serializable
