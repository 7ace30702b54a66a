/*
 * Screen state holding the listed bank account items, with one shared empty instance returned by
 * empty().
 */
package app.topup.bankaccounts

import app.accounts2.BankAccountItem

data class TopupBankAccountsViewState(
    val bankAccounts: List<BankAccountItem>
) {
    companion object {
        private val EMPTY = TopupBankAccountsViewState(
            bankAccounts = emptyList()
        )

        fun empty() = EMPTY
    }
}
