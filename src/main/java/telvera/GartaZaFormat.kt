/*
 * Supplies internal extensions that quote strings and turn nullable numbers, booleans and strings
 * into fixed defaults.
 */
package telvera

import java.math.BigDecimal
import java.math.RoundingMode

internal fun String.wrapInDoubleQuotes(): String =
    "\"$this\""

internal fun String.wrapInSingleQuotes(): String =
    "'$this'"

/**
 * Rounds half-even to the given number of decimal places, so with round 2, 2.345 becomes 2.34 and
 * 2.355 becomes 2.36; a null receiver gives 0.0.
 */
internal fun BigDecimal?.roundToDouble(round: Int = 2): Double =
    this?.setScale(round, RoundingMode.HALF_EVEN)?.toDouble() ?: 0.0

internal fun Boolean?.booleanOrFalse(): Boolean =
    this ?: false

internal fun Int.toDouble() =
    this.toDouble()

internal fun BigDecimal?.nullToZero(): Any =
    this ?: 0

internal fun Float?.floatOrZero(): Double =
    this?.toDouble() ?: 0.0

internal fun String?.nullToEmpty(): String =
    this ?: ""
