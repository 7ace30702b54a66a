package com.zennotor.vcc.android.components.popup

import kyc.KycAgreementItem

/**
 * Forwards a checkbox toggle to [listItemAction] with the agreement's index.
 */
internal class KycTermsAgreementCheckedListener(
    private val listItemAction: ((Int, Boolean) -> Unit)?,
    private val agreement: KycAgreementItem
) : (Boolean) -> Unit {

    /**
     * Passes agreement.index, not the row's list position, together with the new checked value.
     */
    override fun invoke(checked: Boolean) {
        listItemAction?.invoke(agreement.index, checked)
    }
}
