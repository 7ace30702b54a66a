/*
 * Formats a BigDecimal with an exact number of fraction digits. It briefly overrides the format's
 * fraction-digit bounds and rounding mode, then restores them.
 */
@file:JvmName("NumberFormatsProviderKt")

package com.dorrebex.android.toolkit

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

@JvmOverloads
fun NumberFormat.formatWithFractionDigits(
    decimal: BigDecimal,
    digits: Int,
    roundingMode: RoundingMode = this.roundingMode,
): String {
    // The caller's settings are saved so they come back after formatting. Setting both bounds to
    // digits means 2 turns 1.5 into 1.50 and 1.456 into 1.46 under HALF_EVEN.
    val currentMaxFractionDigits = maximumFractionDigits
    val currentMinFractionDigits = minimumFractionDigits
    val currentRoundingMode = this.roundingMode
    maximumFractionDigits = digits
    minimumFractionDigits = digits
    this.roundingMode = roundingMode
    val formatted = format(decimal)
    maximumFractionDigits = currentMaxFractionDigits
    minimumFractionDigits = currentMinFractionDigits
    this.roundingMode = currentRoundingMode
    return formatted
}
