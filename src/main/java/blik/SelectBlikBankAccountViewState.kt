/*
 * Holds a list of bank account items; empty() returns one shared instance with no accounts.
 */
package blik

import app.accounts2.BankAccountItem

data class SelectBlikBankAccountViewState(
    val bankAccounts: List<BankAccountItem>
) {
    companion object {
        private val EMPTY = SelectBlikBankAccountViewState(
            bankAccounts = emptyList()
        )

        fun empty() = EMPTY
    }
}
