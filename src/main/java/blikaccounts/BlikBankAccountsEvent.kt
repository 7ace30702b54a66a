package blikaccounts

import blik2.BlikBankAccountModel

/**
 * One-off events of the BLIK phone-transfer account list (BlikBankAccountsViewModel.eventFlow).
 */
sealed class BlikBankAccountsEvent {
    data class BankAccountSelected(val account: BlikBankAccountModel) : BlikBankAccountsEvent()
}
