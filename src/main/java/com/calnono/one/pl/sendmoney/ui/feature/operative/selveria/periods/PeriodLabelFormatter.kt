/*
 * Turns period types and period numbers into display text. Type labels come from localized string
 * resources, and numbers are formatted according to their kind. formatTypedPeriod joins the two
 * parts with a colon.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import selveria.period.PeriodNumber
import app.resources5.LocalizedStrings
import resources.R

class PeriodLabelFormatter(private val stringLoader: LocalizedStrings) {

    private fun Int.padTwoDigits(): String {
        // Pads only to a minimum of two characters: 7 gives "07", while 12 and 123 stay unchanged.
        return toString().padStart(2, padChar = '0')
    }

    fun formatTypedPeriod(periodType: PeriodType, periodNumber: PeriodNumber): CharSequence {
        // For a quarter with number 3, this yields the quarter label, a colon, then "03".
        return "${getPeriodTypeLabel(periodType)}:${formatPeriodNumber(periodNumber)}"
    }

    fun formatPeriodNumber(periodNumber: PeriodNumber, withLeadingZero: Boolean = true): CharSequence {
        return when (periodNumber) {
            is PeriodNumber.NumberedPeriod -> {
                if (withLeadingZero) {
                    periodNumber.number.padTwoDigits()
                } else {
                    periodNumber.number.toString()
                }
            }

            is PeriodNumber.DecadeOfMonth -> periodNumber.decade.padTwoDigits() + periodNumber.month.padTwoDigits()
            is PeriodNumber.NamedPeriod -> periodNumber.value
        }
    }

    fun getPeriodTypeLabel(periodType: PeriodType): CharSequence {
        val stringId = when (periodType) {
            PeriodType.YEAR -> R.string.tax_transfer_period_type_year
            PeriodType.HALF_YEAR -> R.string.tax_transfer_period_type_half_year
            PeriodType.QUARTER -> R.string.tax_transfer_period_type_quarter
            PeriodType.MONTH -> R.string.tax_transfer_period_type_month
            PeriodType.DECADE -> R.string.tax_transfer_period_type_decade
            PeriodType.DAY -> R.string.tax_transfer_period_type_day
        }
        // A missing string resolves to an empty label rather than null.
        return stringLoader.getString(stringId) ?: ""
    }

}
