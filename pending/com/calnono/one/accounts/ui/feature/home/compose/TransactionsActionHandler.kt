/*
 * Adapts transaction handling into a function object that passes each received action, with the
 * fragment, to handleTransactionsAction.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import transactionhandling.handleTransactionsAction
import com.calnono.one.accounts.ui.feature.home.compose.view.transactions.model.AccountsHomeTransactionAction

/**
 * Forwards a transaction action to the fragment's handler.
 */
private class TransactionsActionHandler(
    private val fragment: AccountsHomeComposeFragment,
) : (AccountsHomeTransactionAction) -> Unit
{
    override fun invoke(action: AccountsHomeTransactionAction)
    {
        handleTransactionsAction(fragment, action)
    }
}
