/*
 * View state holding bank account items; empty starts it with none.
 */
package blik.bankaccounts

import app.accounts2.BankAccountItem

data class BlikBankAccountsViewState(
    val bankAccounts: List<BankAccountItem>
) {
    companion object {
        val empty = BlikBankAccountsViewState(emptyList())
    }
}
