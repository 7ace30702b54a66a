/*
 * Checks how BlikLimitWarningCalculator grades the remaining amount against its limit, with both
 * given as decimal strings.
 */
package com.calnono.one.pl.blik.domain.usecase.limitsv2

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class BlikLimitWarningCalculatorTest {

    private val calculator = BlikLimitWarningCalculator()

    private fun level(remaining: String, limit: String) =
        calculator.calculateWarningLevel(BigDecimal(remaining), BigDecimal(limit))

    @Test
    fun theWarningGrowsAsTheRemainingShareShrinks() {
        // Traced shares: 80 of 100 is 0.8, giving NONE; 50 of 100 is 0.5, giving LOW; 100 of 400
        // is 0.25, giving HIGH. The exact boundaries between these are not pinned here.
        assertEquals(BlikLimitWarningLevel.NONE, level("80", "100"))
        assertEquals(BlikLimitWarningLevel.LOW, level("50", "100"))
        assertEquals(BlikLimitWarningLevel.HIGH, level("100", "400"))
        // A zero limit (0.00 included) gives no warning instead of a division by zero.
        assertEquals(BlikLimitWarningLevel.NONE, level("0", "0.00"))
    }
}
