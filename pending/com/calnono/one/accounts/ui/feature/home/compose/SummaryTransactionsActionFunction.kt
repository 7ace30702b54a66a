/*
 * Forwards transaction actions to the fragment's handleTransactionsAction extension, so it can
 * serve as an (AccountsHomeTransactionAction) -> Unit callback for the summary view.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import app.accounts.home.handleTransactionsAction
import com.calnono.one.accounts.ui.feature.home.compose.view.transactions.model.AccountsHomeTransactionAction

class SummaryTransactionsActionFunction(
    private val fragment: AccountsHomeComposeFragment
): (AccountsHomeTransactionAction) -> Unit{
    override fun invoke(p1: AccountsHomeTransactionAction) {
        onTransactionsAction(p1)
    }

    private fun onTransactionsAction(action: AccountsHomeTransactionAction) {
        fragment.handleTransactionsAction(action)
    }
}
