/*
 * Builds the item lists shown on the loan change-account summary screen from localized strings and
 * drawable ids. Each builder returns a new list on every call, and only buildDetailItems reads
 * data, from the passed ChangeAccountState. The fragment binds these lists to views and decides
 * which action a click triggers.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.summary

import app.activity.result.DrawableIds
import app.common.view.formatAmountText
import app.resources5.LocalizedStrings
import resources2.StringIds
import app.summary3.SummaryDetailAccountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import listitems2.HorizontalOptionButtonItem
import listitems2.OperativeSummaryButtonsItem
import loan.changeaccount.state.ChangeAccountState

internal class SummaryItemBuilder(
    private val stringLoader: LocalizedStrings
) {
    /**
     * Entry order matters: the fragment turns a tapped position into an action with
     * LoansSummaryGoToType.fromPosition, so reordering these two entries can change what a tap
     * does.
     */
    fun buildSummaryItems(): List<OperativeSummaryButtonsItem> = listOf(
        OperativeSummaryButtonsItem(
            iDrawableRes = DrawableIds.icGlobalPosition,
            iTextRes = stringLoader.getString(StringIds.globalPositionOption)
        ),
        OperativeSummaryButtonsItem(
            iDrawableRes = DrawableIds.icHelpUs,
            iTextRes = stringLoader.getString(StringIds.helpUsOption)
        )
    )

    /**
     * Label and alias are shown as stored. The account row also shows the selected loan amount,
     * formatted with its currency, as its nominal value.
     */
    fun buildDetailItems(wrapper: ChangeAccountState): List<SummaryDetailItem> = listOf(
        SummaryDetailInfoItem(
            iTitle = stringLoader.getString(StringIds.accountLabelTitle),
            iValue = wrapper.accountLabel
        ),
        SummaryDetailAccountItem(
            iTitle = stringLoader.getString(StringIds.accountTitle),
            iValue = wrapper.accountSummary(),
            iNominalValue = wrapper.selectedLoan.amount.formatAmountText(showCurrency = true)
        ),
        SummaryDetailInfoItem(
            iTitle = stringLoader.getString(StringIds.loanAliasTitle),
            iValue = wrapper.loanAlias,
        )
    )

    /**
     * The fragment's listener ignores the position and always shares, so any entry added here
     * would also start a share.
     */
    fun buildButtonItems(): List<HorizontalOptionButtonItem> = listOf(
        HorizontalOptionButtonItem(
            iDrawableRes = DrawableIds.icShare,
            iOptionTitle = stringLoader.getString(StringIds.shareOption)
        )
    )
}
