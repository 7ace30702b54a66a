/*
 * Maps an optional tax period model and a form dictionary into a TaxPeriodState for the form. If
 * the dictionary does not require a time period, the result is a fixed state with an empty label.
 * Otherwise the model's period type chooses the state: whether a period-number label is built, and
 * whether that number is zero-padded. Both labels take the form "type label: value", with the text
 * coming from PeriodLabelFormatter.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState.TaxPeriodState
import selveria.period.PeriodNumber
import selveria.period.TaxPeriodModel
import app.resources5.LocalizedStrings as StringLoader
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.PeriodLabelFormatter as TaxPeriodStringLoader

class PeriodFormStateMapper(
    private val taxStringLoader: TaxPeriodStringLoader,
    private val stringLoader: StringLoader
) {

    fun toViewState(
        requestValue: TaxPeriodModel?,
        taxFormsDictionaryModel: TaxFormsDictionaryModel?,
    ) = if (taxFormsDictionaryModel?.options?.contains(TaxFormsDictionaryModel.DictionaryOption.TIME_PERIOD_REQUIRED) == true) {
        when {
            requestValue == null -> TaxPeriodState(true, null, null, false, true)

            else -> when (requestValue.periodType) {
                // A null period type gives the same state as a dictionary that does not require a
                // period.
                null -> TaxPeriodState(false, "", null, false, false)
                PeriodType.YEAR -> TaxPeriodState(
                    true,
                    requestValue.yearLabel(),
                    null,
                    false,
                    false
                )

                // For these types the number is formatted without a leading zero. A null
                // periodNumber leaves the second label null, but the fourth argument stays true.
                PeriodType.HALF_YEAR,
                PeriodType.MONTH,
                PeriodType.QUARTER -> TaxPeriodState(
                    true,
                    requestValue.yearLabel(),
                    requestValue.periodNumber?.let { periodLabel(requestValue.periodType, it, false) },
                    true,
                    false
                )

                // Only these types pass leadingZero true to formatPeriodNumber.
                PeriodType.DECADE,
                PeriodType.DAY -> TaxPeriodState(
                    true,
                    requestValue.yearLabel(),
                    requestValue.periodNumber?.let { periodLabel(requestValue.periodType, it, true) },
                    true,
                    false
                )
            }
        }
    } else TaxPeriodState(false, "", null, false, false)

    /**
     * The YEAR label is used whatever the period type, so a model with year 2023 gives "year
     * label: 2023".
     */
    private fun TaxPeriodModel.yearLabel() = "${
        taxStringLoader.getPeriodTypeLabel(PeriodType.YEAR)
    }: ${year.value}"

    private fun periodLabel(
        type: PeriodType,
        value: PeriodNumber,
        leadingZero:
        Boolean
    ) = "${taxStringLoader.getPeriodTypeLabel(type)}: ${
        taxStringLoader.formatPeriodNumber(value, leadingZero)
    }"
}
