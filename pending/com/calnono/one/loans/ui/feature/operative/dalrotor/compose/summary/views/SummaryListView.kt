/*
 * Builds the rows of a loan operation summary and hands them to the design system's summary list.
 * SummaryListView is the entry point; it asks getFlameOperativeSummaryItems for an ordered list of
 * label/value rows, each made by loansOperativeSummaryItem with a localized label. Amount fields
 * are formatted to text before they become row values, and a flag in SummaryData decides whether
 * three extra amount rows are appended. The same theme is passed to every row and to the list.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary.views

import app.figures.AccessibilityBuilder
import app.common.view.formatAmountText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary.SummaryData
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import operativesummary.loansOperativeSummaryItem
import resources.R
import theme.FlameTheme

/**
 * The optional focus requester goes only to the first row's label, so a screen can move focus to
 * the top of the summary.
 */
@Composable
fun SummaryListView(
    summaryData: SummaryData,
    modifier: Modifier = Modifier,
    requester: FocusRequester? = null,
    theme: FlameTheme = FlameConfigState.config
) {
    FlameSummaryList(items = getFlameOperativeSummaryItems(summaryData, requester, theme), modifier = modifier, theme = theme)
}

/**
 * For DECREASE_TIME or DECREASE_FEE, adds one row whose label is the type's name and whose value
 * is its description text, both loaded as string resources.
 */
@Composable
private fun addAmortizationTypeInfoItem(list: MutableList<SummaryItem>, summaryData: SummaryData, theme: FlameTheme) {
    when (summaryData.amortizationType) {
        AmortizationTypeModel.DECREASE_TIME -> list.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_amortization_type_name_time), StringLoader.getString(R.string.LoansOperativeSummary_amortization_type_description_time), theme))
        AmortizationTypeModel.DECREASE_FEE -> list.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_amortization_type_name_fee), StringLoader.getString(R.string.LoansOperativeSummary_amortization_type_description_fee), theme))
    }
}

/**
 * Row order is fixed and is the display order. If the amortization type is one of the two handled
 * values, there are 9 rows, or 12 when isDisplayNewMortgageLaw is true.
 */
@Composable
fun getFlameOperativeSummaryItems(summaryData: SummaryData, requester: FocusRequester? = null, theme: FlameTheme): List<SummaryItem> {
    val infoList = mutableListOf<SummaryItem>()
    // Accessibility data is built only for this row, and the requester is passed on even when it
    // is null.
    infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_loans), summaryData.loanAlias, theme, AccessibilityBuilder().apply { setLabelFocusRequester(requester) }.build()))
    infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_contract), summaryData.contract, theme))
    infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_holders), summaryData.accountDetailHolder, theme))
    // Every amount row uses the same formatting: currency symbol, three-quarter scaled type and
    // superscript decimals. A change here should be matched in the other amount rows.
    infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_remaining_capital), summaryData.remainedAmount.formatAmountText(currencyFormat = CurrencyFormat.SYMBOL, typeScale = TypeScale.THREE_QUARTERS_SCALED, bottomDecimalsAsSup = true), theme))
    infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_expiry), summaryData.expiryDate, theme))
    infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_max_minimum_pamortization_amount), summaryData.startLimitAmount.formatAmountText(currencyFormat = CurrencyFormat.SYMBOL, typeScale = TypeScale.THREE_QUARTERS_SCALED, bottomDecimalsAsSup = true), theme))
    // Called at this point so the amortization type row sits between the limit amount and the
    // confirmation date.
    addAmortizationTypeInfoItem(infoList, summaryData, theme)
    infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_confirmation_date), summaryData.confirmationDate, theme))
    infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_settlement_amount), summaryData.settlementAmount.formatAmountText(currencyFormat = CurrencyFormat.SYMBOL, typeScale = TypeScale.THREE_QUARTERS_SCALED, bottomDecimalsAsSup = true), theme))
    // When the flag is true, these three rows go after the settlement amount and are always the
    // last rows.
    if (summaryData.isDisplayNewMortgageLaw) {
        infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_financial_loss), summaryData.financialLoss.formatAmountText(currencyFormat = CurrencyFormat.SYMBOL, typeScale = TypeScale.THREE_QUARTERS_SCALED, bottomDecimalsAsSup = true), theme))
        infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_compensation_commission), summaryData.compensationCommission.formatAmountText(currencyFormat = CurrencyFormat.SYMBOL, typeScale = TypeScale.THREE_QUARTERS_SCALED, bottomDecimalsAsSup = true), theme))
        infoList.add(loansOperativeSummaryItem(StringLoader.getString(R.string.LoansOperativeSummary_new_insurance_premium), summaryData.newInsurancePremium.formatAmountText(currencyFormat = CurrencyFormat.SYMBOL, typeScale = TypeScale.THREE_QUARTERS_SCALED, bottomDecimalsAsSup = true), theme))
    }

    // The mutable list is returned as a read-only List.
    return infoList
}
