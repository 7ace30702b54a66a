/*
 * Serializable pair of a maximum amount and an active-checks limit.
 */
package com.calnono.one.pl.blik.domain.model

import java.io.Serializable
import java.math.BigDecimal

data class BlikCheckParamsModel(
    val maxAmount: BigDecimal,
    val activeChecksLimit: Int
) : Serializable
