/*
 * View state holding the bank account list. EMPTY is a shared instance with no accounts.
 */
package app.splitpayment

import app.accounts2.BankAccountItem

data class SplitPaymentBankAccountsViewState(
    val bankAccounts: List<BankAccountItem>
) {
    companion object {
        val EMPTY = SplitPaymentBankAccountsViewState(bankAccounts = emptyList())
    }
}
