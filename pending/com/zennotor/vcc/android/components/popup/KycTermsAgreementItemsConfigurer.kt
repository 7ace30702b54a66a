/*
 * Fills the terms dialog list. It maps each entry of viewState.agreements, in order, to a checkbox
 * item and adds them all in one call.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import com.zennotor.vcc.android.view.kyc.toCheckboxItem
import kyc.KycState2

/**
 * Populates the agreement-terms dialog's list with its items.
 */
internal class KycTermsAgreementItemsConfigurer(
    private val viewState: KycState2.AgreementsState,
    private val listItemAction: ((Int, Boolean) -> Unit)?
) : (DialogListBuilder.ListItems) -> Unit {

    override fun invoke(items: DialogListBuilder.ListItems) {
        items.addAgreementItems()
    }

    private fun DialogListBuilder.ListItems.addAgreementItems() {
        // Each item gets its own KycTermsAgreementCheckedListener bound to that agreement, so a
        // toggle reports the agreement's index and the new checked value to listItemAction.
        addAll(viewState.agreements.map { agreement ->
            agreement.toCheckboxItem(KycTermsAgreementCheckedListener(
                listItemAction,
                agreement
            ))
        })
    }
}
