package com.calnono.one.pl.blik.domain.usecase.limitsv2

import java.math.BigDecimal

/**
 * Describes the level of warning of remaining limits.
 * - When [NONE], there's no warning.
 *
 * @param warningLevel Threshold ratio of remaining to currently set limit.
 */
enum class BlikLimitWarningLevel(val warningLevel: BigDecimal) {
    NONE(BigDecimal(1)),
    LOW(BigDecimal(0.6)),
    /**
     * HIGH is checked before LOW, so it covers ratios below 0.3.
     */
    HIGH(BigDecimal(0.3))
}
