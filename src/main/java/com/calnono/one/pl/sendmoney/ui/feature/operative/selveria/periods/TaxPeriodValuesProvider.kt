/*
 * Holds the fixed list of tax period types and the period numbers selectable for each type. It
 * also converts between values and their list positions, so selection screens can store an index
 * and recover the value from it.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import injection.config.AppScope
import selveria.period.PeriodNumber

@AppScope
class TaxPeriodValuesProvider {

    // Three decades (ten-day parts) for each of the twelve months
    private val decadePeriods = (1..12).flatMap { month ->
        (1..3).map { decade -> PeriodNumber.DecadeOfMonth(decade, month) }
    }

    /**
     * YEAR and DAY have no entry, so getPeriods returns null for them.
     */
    private val periodsByType = mapOf(
        PeriodType.DECADE to decadePeriods,
        PeriodType.HALF_YEAR to createNumbersUpTo(2),
        PeriodType.QUARTER to createNumbersUpTo(4),
        PeriodType.MONTH to createNumbersUpTo(12)
    )

    /**
     * This order fixes the indices used by indexOfPeriodType and getPeriodType.
     */
    val periodTypes: List<PeriodType> = listOf(
        PeriodType.YEAR,
        PeriodType.HALF_YEAR,
        PeriodType.QUARTER,
        PeriodType.MONTH,
        PeriodType.DECADE,
        PeriodType.DAY
    )

    private fun createNumbersUpTo(maxValue: Int): List<PeriodNumber.NumberedPeriod> {
        return (1..maxValue).map {
            PeriodNumber.NumberedPeriod(it)
        }
    }

    fun getPeriods(periodType: PeriodType): List<PeriodNumber>? {
        return periodsByType[periodType]
    }

    fun indexOfPeriodNumber(periodType: PeriodType, periodNumber: PeriodNumber?): Int? {
        // A null or unknown period number, or a type without a list, gives null instead of -1.
        return getPeriods(periodType)?.indexOf(periodNumber)?.takeIf { it != -1 }
    }

    fun indexOfPeriodType(periodType: PeriodType): Int? {
        return periodTypes.indexOf(periodType).takeIf { it != -1 }
    }

    fun getPeriodNumber(periodType: PeriodType, index: Int): PeriodNumber? {
        // Returns null only for a type without a list; an out-of-range index throws.
        return periodsByType[periodType]?.get(index)
    }

    fun getPeriodType(index: Int): PeriodType {
        // An index outside 0..5 throws.
        return periodTypes[index]
    }
}
