package com.calnono.one.domain.common.extension

import java.math.BigDecimal

/**
 * Compares by value, so the scale does not count: 1.0 is not smaller than 1.00.
 */
fun BigDecimal.isSmallerThan(other: BigDecimal): Boolean = compareTo(other) < 0

/**
 * Compares by value, so 0.00 is zero as well.
 */
fun BigDecimal.isZero(): Boolean = signum() == 0

/**
 * Compares by value, so 2.0 is greater than or equal to 2.00.
 */
fun BigDecimal.isGreaterOrEqual(other: BigDecimal): Boolean = compareTo(other) >= 0

/**
 * Compares by value, so 2.00 is not greater than 2.0.
 */
fun BigDecimal.isGreaterThan(other: BigDecimal): Boolean = compareTo(other) > 0

/**
 * Digits of the integer part: 4800 has four.
 */
fun BigDecimal.getDigitsCount(): Int = precision() - scale()

/**
 * No decimal part by value: 10.00 is an integer, 20.5 is not.
 */
fun BigDecimal.isInteger(): Boolean = stripTrailingZeros().scale() <= 0
