package com.calnono.one.domain.common.utils

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Amounts typed or shown with the app's number marks ('.' grouping, ',' decimal) read as numbers by
 * BigDecimalsUtils: grouping marks are dropped before the decimal comma becomes a point, so "1.234.567,89" reads
 * 1234567.89; no text reads zero, an empty one is refused; the comparisons ignore scale (1.0 and 1.00 are equal).
 */
class BigDecimalsUtilsTest {

    @Test
    fun anAmountWithTheAppsMarksReadsAsItsNumber() {
        assertEquals(BigDecimal("1234567.89"), BigDecimalsUtils.createFromString("1.234.567,89"))
        assertEquals(BigDecimal("1234"), BigDecimalsUtils.createFromString("1.234"))
        assertEquals(BigDecimal("0.5"), BigDecimalsUtils.createFromString("0,5"))
        assertEquals(BigDecimal.ZERO, BigDecimalsUtils.createFromString(null))
        assertThrows(NumberFormatException::class.java) { BigDecimalsUtils.createFromString("") }
    }

    @Test
    fun comparisonsIgnoreScale() {
        assertTrue(BigDecimalsUtils.isGreaterOrEqual(BigDecimal("1.0"), BigDecimal("1.00")))
        assertTrue(BigDecimalsUtils.isSmallerOrEqual(BigDecimal("1.0"), BigDecimal("1.00")))
        assertTrue(BigDecimalsUtils.isGreaterOrEqual(BigDecimal("2"), BigDecimal("1.99")))
        assertFalse(BigDecimalsUtils.isGreaterOrEqual(BigDecimal("1.99"), BigDecimal("2")))
        assertTrue(BigDecimalsUtils.isSmallerOrEqual(BigDecimal("-3"), BigDecimal("0")))
        assertFalse(BigDecimalsUtils.isSmallerOrEqual(BigDecimal("0.01"), BigDecimal("0")))
    }
}
