package com.calnono.one.pl.blik.domain.usecase.limitsv2

import com.calnono.one.domain.common.extension.isZero
import java.math.BigDecimal
import java.math.MathContext

/**
 * Calculates warning state of Blik limit.
 */
class BlikLimitWarningCalculator {

    /**
     * Calculate warning level of Blik limit.
     *
     * @param remaining Remaining amount.
     * @param currentlySet Currently set limit.
     * @return [BlikLimitWarningLevel] level.
     */
    fun calculateWarningLevel(
        remaining: BigDecimal,
        currentlySet: BigDecimal
    ): BlikLimitWarningLevel {
        // Dividing by a zero limit would throw ArithmeticException.
        if (currentlySet.isZero()) return BlikLimitWarningLevel.NONE

        // DECIMAL64 rounds quotients that never end instead of throwing. For example, 100 of 400
        // gives 0.25, which is HIGH.
        val ratio = remaining.divide(currentlySet, MathContext.DECIMAL64)

        return when {
            // HIGH is checked first because its threshold is lower.
            ratio < BlikLimitWarningLevel.HIGH.warningLevel -> BlikLimitWarningLevel.HIGH

            ratio < BlikLimitWarningLevel.LOW.warningLevel -> BlikLimitWarningLevel.LOW

            else -> BlikLimitWarningLevel.NONE
        }
    }
}
