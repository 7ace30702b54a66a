/*
 * Names the kinds of period, YEAR through DAY, as six plain constants.
 */
package com.calnono.one.pl.sendmoney.domain.model.selveria.periods

enum class PeriodType {
    YEAR,
    HALF_YEAR,
    QUARTER,
    MONTH,
    DECADE,
    DAY
}
