/*
 * BigDecimal helpers: division by integers with HALF_EVEN rounding, null and zero checks that
 * compare by value rather than scale, sign tests, trailing-zero stripping across API levels, and a
 * builder for the largest value with given digit counts.
 */
package com.dorrebex.android.toolkit

import android.os.Build
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The result keeps this value's scale, so 5 / 2 gives 2 (2.5 rounds to even) while 5.0 / 2 gives
 * 2.5.
 */
operator fun BigDecimal.div(n: Int): BigDecimal = divide(BigDecimal(n), RoundingMode.HALF_EVEN)

operator fun BigDecimal.div(n: Long): BigDecimal = divide(BigDecimal(n), RoundingMode.HALF_EVEN)

val BigDecimal?.isZeroOrNull: Boolean
    get() = this?.isZero ?: true

val BigDecimal?.isNotZeroOrNull: Boolean
    get() = !isZeroOrNull

val BigDecimal.isNotZero: Boolean
    get() = !isZero

/**
 * Returns this if not null, otherwise zero
 */
fun BigDecimal?.orZero(): BigDecimal = zeroIfNull()

/**
 * Returns this if not null, otherwise 0
 */
fun Int?.orZero(): Int = this ?: 0

fun BigDecimal?.zeroIfNull(): BigDecimal {
    return this ?: BigDecimal.ZERO
}

fun BigDecimal.coerceAtLeastZero(): BigDecimal = this.coerceAtLeast(BigDecimal.ZERO)

/**
 * Uses compareTo, so 0.00 counts as zero even though it is not equal to ZERO by equals.
 */
val BigDecimal.isZero: Boolean
    get() = this hasEqualValue BigDecimal.ZERO

val BigDecimal.isLessThanZero: Boolean
    get() = this < BigDecimal.ZERO

val BigDecimal.isGreaterThanZero: Boolean
    get() = this > BigDecimal.ZERO

/**
 * Ignoring scale, check if has equal value
 */
infix fun BigDecimal.hasEqualValue(other: BigDecimal): Boolean = compareTo(other) == 0

/**
 * 2.50 leaves remainder 0.50 and has fractions; 2.00 leaves 0.00, which isZero treats as zero.
 */
fun BigDecimal.hasFractions(): Boolean = remainder(BigDecimal.ONE).isNotZero

/**
 * Rounds up/down to the nearest 100 value
 */
fun BigDecimal.roundUpToHundreds(): BigDecimal = setScale(-2, RoundingMode.HALF_UP)

/**
 * Keeps this value's scale through div, so 150 / 100 gives 2 (1.5 rounds to even) and 150.00 / 100
 * gives 1.50.
 */
fun BigDecimal.divide_100(): BigDecimal = div(100)

/**
 * Two nulls count as equal, one null never does, and non-null values are compared ignoring scale.
 */
infix fun BigDecimal?.bothNullOrEqualValue(other: BigDecimal?): Boolean =
    (this == null && other == null) || (this != null && other != null && this hasEqualValue other)

fun BigDecimal.nullIfZero(): BigDecimal? = if (isZero) null else this

/**
 * Bug on [BigDecimal.stripTrailingZeros] fixed starting from Android 10
 */
fun BigDecimal.fixedStripTrailingZeros(): BigDecimal = when {
    isSdkLevelAtLeast(Build.VERSION_CODES.Q) -> stripTrailingZeros()
    // Before Android 10, a zero of any scale is replaced by BigDecimal.ZERO instead of being
    // stripped.
    isZero -> BigDecimal.ZERO // fixing the bug
    else -> stripTrailingZeros()
}

/**
 * Example: intDigits 2 and decimalDigits 3 build "99.999".
 */
fun maxBigDecimalOf(intDigits: Int, decimalDigits: Int): BigDecimal {
    val beforeDot = (0 until intDigits).joinToString("") { "9" }
    val afterDot = (0 until decimalDigits).joinToString("") { "9" }

    return BigDecimal("$beforeDot.$afterDot")
}
