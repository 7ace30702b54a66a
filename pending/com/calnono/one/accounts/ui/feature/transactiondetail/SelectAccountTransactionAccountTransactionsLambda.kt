/*
 * Replaces the account transactions list in the view model's shared detail state, leaving every
 * other field of that state unchanged.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import app.account.model.AccountTransactionModel
import kotlinx.coroutines.flow.update

class SelectAccountTransactionAccountTransactionsLambda(
    private val viewModel: AccountTransactionDetailViewModel,
) {
    suspend operator fun invoke(accountTransactions: List<AccountTransactionModel>) {
        // update reapplies the copy if another writer changes the state at the same time, so
        // neither write is lost.
        viewModel.detailState.update {
            it.copy(
                accountTransactions = accountTransactions,
            )
        }
    }
}
