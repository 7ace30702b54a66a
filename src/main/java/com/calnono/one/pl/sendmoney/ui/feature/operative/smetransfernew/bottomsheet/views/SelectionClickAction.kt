package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet.views

import app.sme.model.PelbeDexBankAccountModel
import flame.selector.SelectorMode

// Forwards a selector click to the account callback, ignoring the selector's mode.
internal class SelectionClickAction(
    private val onAccountSelected: (PelbeDexBankAccountModel) -> Unit,
    private val account: PelbeDexBankAccountModel
) : (SelectorMode) -> Unit {

    /**
     * The mode is ignored, so every click reports the same bound account.
     */
    override fun invoke(selectorMode: SelectorMode) {
        onAccountSelected(account)
    }
}
