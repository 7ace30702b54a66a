/*
 * Account selection either has no account chosen or holds the chosen bank account.
 */
package accountselection2

import blik2.BlikBankAccountModel

sealed class AccountSelectionState {
    object Default : AccountSelectionState()
    data class SelectAccount(val bankAccount: BlikBankAccountModel) : AccountSelectionState()
}
