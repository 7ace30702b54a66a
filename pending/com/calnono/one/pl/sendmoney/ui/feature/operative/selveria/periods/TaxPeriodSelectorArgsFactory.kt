/*
 * Builds the argument bundles for the tax period selection screen: one to pick a period type, one
 * to pick a period number within a type. Both label lists are taken from TaxPeriodValuesProvider
 * and formatted through PeriodLabelFormatter. A position in a label list therefore matches the
 * same position in the provider's lists.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import resources.R

class TaxPeriodSelectorArgsFactory(
    private val taxPeriodValuesProvider: TaxPeriodValuesProvider,
    private val taxPeriodStringLoader: PeriodLabelFormatter
) {

    /**
     * Built once at construction, in periodTypes order, so a selected index maps back through
     * getPeriodType.
     */
    private val typeLabels: List<String> = taxPeriodValuesProvider.periodTypes.map {
        taxPeriodStringLoader.getPeriodTypeLabel(it).toString()
    }

    private fun getPeriodLabels(periodType: PeriodType): List<String> {
        // Throws IllegalArgumentException for YEAR and DAY, because the provider's period map has
        // no entry for them.
        return requireNotNull(taxPeriodValuesProvider.getPeriods(periodType))
            .map {
                taxPeriodStringLoader.formatPeriodNumber(it).toString()
            }
    }

    fun createPeriodNumberArgs(
        periodType: PeriodType,
        preselectedValueIndex: Int?
    ): TaxSettlementPeriodsFragment.Args {
        // When supportsPredefinedSelection rejects the type, this throws IllegalArgumentException
        // before any labels are built.
        require(supportsPredefinedSelection(periodType)) {
            "Implementation error: for $periodType there is no selectable list, just manual text input. Review the implementation: this function should never be called with this value."
        }

        return TaxSettlementPeriodsFragment.Args(
            R.string.tax_transfer_period_number_selection_heading,
            R.string.tax_transfer_period_number_selection_description,
            ArrayList(getPeriodLabels(periodType)),
            preselectedValueIndex,
            "period_number_selection_request_key"
        )
    }

    fun createPeriodTypeArgs(preselectedValueIndex: Int?): TaxSettlementPeriodsFragment.Args {

        return TaxSettlementPeriodsFragment.Args(
            R.string.tax_transfer_period_type_selection_heading,
            R.string.tax_transfer_period_type_selection_description,
            ArrayList(typeLabels),
            preselectedValueIndex,
            "period_type_selection_request_key"
        )
    }
}
