package galdeno

import app.accounts2.BankAccountItem

/**
 * The tax transfer's account list as its screen shows it. Declared nowhere in the tree; shaped like the other
 * flows' account states (BelsaFenBankAccountsViewState, TopupBankAccountsViewState).
 */
data class SelveRiaBankAccountsViewState(
    val bankAccounts: List<BankAccountItem>
) {
    companion object {
        val EMPTY = SelveRiaBankAccountsViewState(bankAccounts = emptyList())
    }
}
