package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import util.extensions.logTag
import app.logging4.Logger2
import selveria.period.PeriodNumber
import selveria.period.TaxPeriodModel

class TaxPeriodCodeFormatter {

    /**
     * Builds the period code: last two digits of the year, the period letter and the period number.
     * Returns "0" when there is no period or the code cannot be built.
     */
    fun formatPeriodCode(requestValue: TaxPeriodModel?): String {
        // A null model returns "0", the same result as any failure below.
        requestValue ?: return "0"
        return try {
            // A null period type also returns "0".
            when (requestValue.periodType ?: return "0") {
                // For example, year "2024" gives "24R".
                PeriodType.YEAR -> requestValue.year
                    .value.takeLast(2) + requestValue.periodType.toPeriodCode()
                // The number is zero-padded, so month 3 of 2024 gives "24M03"; a periodNumber of a
                // different subtype fails the cast.
                PeriodType.HALF_YEAR, PeriodType.QUARTER, PeriodType.MONTH -> requestValue.year
                    .value.takeLast(2) +
                        requestValue.periodType.toPeriodCode() +
                        String.format("%02d", (requestValue.periodNumber as PeriodNumber.NumberedPeriod).number)
                // Decade and month are padded, so the first decade of March 2024 gives "24D0103".
                PeriodType.DECADE -> requestValue.year
                    .value.takeLast(2) +
                        requestValue.periodType.toPeriodCode() +
                        String.format("%02d", (requestValue.periodNumber as PeriodNumber.DecadeOfMonth).decade) +
                        String.format("%02d", (requestValue.periodNumber as PeriodNumber.DecadeOfMonth).month)
                // The day value is appended unpadded.
                PeriodType.DAY -> requestValue.year
                    .value.takeLast(2) +
                        requestValue.periodType.toPeriodCode() +
                        (requestValue.periodNumber as PeriodNumber.NamedPeriod).value
            }
        } catch (e: Exception) {
            // Failed casts and any other exceptions are logged and turned into "0".
            Logger2.logAny(this.logTag(), e)
            "0"
        }
    }

    private fun PeriodType.toPeriodCode(): String = when (this) {
        PeriodType.YEAR -> "R"
        PeriodType.HALF_YEAR -> "P"
        PeriodType.QUARTER -> "K"
        PeriodType.MONTH -> "M"
        PeriodType.DECADE -> "D"
        PeriodType.DAY -> "J"
    }

    private companion object
}
