/*
 * Resets the view model's card transaction state to Empty, but only when the transaction supplied
 * at construction already carries a card transaction state.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import app.account.model.AccountTransactionModel
import app.account.model.CardTransactionState
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionDetailUseCase
import kotlinx.coroutines.flow.FlowCollector

class SelectAccountTransactionCardStateLambda(
    private val accountTransaction: AccountTransactionModel,
    private val viewModel: AccountTransactionDetailViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<GetAccountTransactionDetailUseCase.OkOutput>) {
        // A transaction without a card transaction state leaves the view model's card state
        // untouched, and nothing is emitted to the collector in either case.
        if (accountTransaction.hasCardTransactionState()) {
            viewModel.setCardTransactionState(
                CardTransactionState.Empty
            )
        }
    }
}
