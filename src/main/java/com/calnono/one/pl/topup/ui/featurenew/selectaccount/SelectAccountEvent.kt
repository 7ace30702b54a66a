/*
 * The only event the account list emits; it carries the tapped account model.
 */
package com.calnono.one.pl.topup.ui.featurenew.selectaccount

import topup.TopupBankAccountModel

sealed class SelectAccountEvent {
    data class OnAccountSelected(val selectedAccount: TopupBankAccountModel) : SelectAccountEvent()
}
