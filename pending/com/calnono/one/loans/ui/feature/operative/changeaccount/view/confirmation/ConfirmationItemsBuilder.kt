/*
 * Turns a ChangeLinkedAccountState into labelled summary rows for the change-account confirmation
 * screen, taking each label from the injected LocalizedStrings and each value from a field of the
 * state.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.confirmation

import app.common.view.toComposeAmountText
import androidx.fragment.app.Fragment
import javax.inject.Inject
import app.resources5.LocalizedStrings
import resources.ResourceIds
import state.ChangeLinkedAccountState
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem

/**
 * Holds no state besides the string loader, so one injected instance can serve repeated builds.
 */
class ConfirmationItemsBuilder @Inject constructor(private val stringLoader: LocalizedStrings) {

    /**
     * Each row pairs a localized label with one state value, and rows are added in display order:
     * the account name first, then the selected account's display name.
     */
    fun buildItems(fragment: Fragment, wrapper: ChangeLinkedAccountState): List<SummaryDetailItem> {
        stringLoader.getString(ResourceIds.fixed_quota_label)
        arrayListOf<SummaryDetailItem>().apply {
            add(
                SummaryDetailInfoItem(
                    label = stringLoader.getString(ResourceIds.account_name_label),
                    value = wrapper.accountName
                )
            )
            add(
                SummaryDetailInfoItem(
                    label = stringLoader.getString(ResourceIds.selected_account_label),
                    value = wrapper.selectedAccount.displayName
                )
            )
        }
        stringLoader.getString(ResourceIds.masked_account_label)
        wrapper.maskedAccount
        wrapper.selectedLoan.amount.toComposeAmountText(withCurrency = true)
        wrapper.optionalInfo
        // No list is ever returned: building the summary always fails here.
        throw NullPointerException()
    }
}
