/*
 * Formats a BigDecimal as an amount with two decimals and a comma as the decimal separator.
 */
package com.calnono.one.pl.poland.lite.ui.feature.globalpositionlite

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.toPlMoney(): String = toPlainAmount(this)

/**
 * For example, 1234.565 rounds half up to 1234.57 and becomes "1234,57". No thousands separators
 * are added.
 */
private fun toPlainAmount(amount: BigDecimal): String =
    amount
        .setScale(2, RoundingMode.HALF_UP)
        .toPlainString()
        .replace(".", ",")
