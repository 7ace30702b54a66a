/*
 * Holds the bank account items to show. empty() returns one shared instance with no accounts
 * instead of building a new one on each call.
 */
package app.sendmoney.charity

import app.accounts2.BankAccountItem

data class BelsaFenBankAccountsViewState(
    val bankAccounts: List<BankAccountItem>,
) {

    companion object {

        private val EMPTY = BelsaFenBankAccountsViewState(
            bankAccounts = emptyList(),
        )

        fun empty(): BelsaFenBankAccountsViewState {
            return EMPTY
        }
    }
}
