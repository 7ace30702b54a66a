/*
 * Holds the bank accounts to show; emptyState always returns one shared instance with no accounts.
 */
package ixtefen

import app.accounts2.BankAccountItem

data class IxteFenAccountSelectionViewState(val bankAccounts: List<BankAccountItem>) {

    companion object {

        private val EMPTY = IxteFenAccountSelectionViewState(emptyList())

        fun emptyState() = EMPTY
    }
}
