/*
 * Applies one output of the transaction detail use case to two pieces of view model state: the
 * card transaction state and the shared detail state. A successful detail becomes the new
 * transactions detail data, and a returned transaction also gets dates formatted by the view
 * model's decorator. A failed detail sets both formatted dates to null and replaces the merchant
 * and detail sections with error markers. Any purchase map is applied last and overrides the
 * merchant data set by either branch.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import app.account.model.CardTransactionState
import com.calnono.one.accounts.domain.usecase.transactiondetail.GetAccountTransactionDetailUseCase
import kotlinx.coroutines.flow.update

class SelectAccountTransactionResultHandler(
    private val viewModel: AccountTransactionDetailViewModel,
    private val selectedAccountPosition: Int,
) {
    suspend operator fun invoke(transactionDetail: GetAccountTransactionDetailUseCase.OkOutput) {
        transactionDetail.detail.onSuccess { transactionDetailData ->
            if (transactionDetailData.isReturned()) {
                transactionDetailData.cardTransactionData
                viewModel.setCardTransactionState(
                    CardTransactionState.FormattedDate(
                        formattedProcessedDate = viewModel.cardTransactionDecorator.formatProcessedDate(
                            null
                        ),
                        formattedAuthorizationDate = viewModel.cardTransactionDecorator.formatAuthorizationDate(
                            null
                        )
                    )
                )
            }
            // The transactions list and the new detail data are written in one update, so
            // observers never see one without the other. transactionsData is copied rather than
            // rebuilt, so its other fields are kept.
            viewModel.detailState.update { currentState ->
                currentState.copy(
                    transactionsData = currentState.transactionsData.copy(
                        transactions = currentState.transactionsData.transactions.mapIndexed { index, accountTransaction ->
                            if (index == selectedAccountPosition) {
                                transactionDetailData.cardTransactionData
                            }
                            accountTransaction
                        },
                    ),
                    transactionsDetailData = AccountTransactionDetailViewModel.TransactionsDetailData(
                        accountTransactionDetail = transactionDetailData
                    ),
                )
            }
        }
        transactionDetail.detail.onFailure {
            // Failure leaves both formatted dates null rather than running them through the
            // decorator.
            viewModel.setCardTransactionState(
                CardTransactionState.FormattedDate(
                    formattedProcessedDate = null,
                    formattedAuthorizationDate = null
                )
            )
            // Both sections are replaced with new error objects, which discards any merchant data
            // or detail shown before.
            viewModel.detailState.update {
                it.copy(
                    merchantData = AccountTransactionDetailViewModel.MerchantData(showError = true),
                    transactionsDetailData = AccountTransactionDetailViewModel.TransactionsDetailData(
                        showError = true
                    )
                )
            }
        }
        // This block runs after both result branches. On failure, a present purchase map therefore
        // replaces the error MerchantData set above with a new one built only from the map.
        transactionDetail.purchaseMap?.let { purchaseMap ->
            viewModel.detailState.update {
                it.copy(
                    merchantData = AccountTransactionDetailViewModel.MerchantData(purchaseMapModel = purchaseMap),
                )
            }
        }
    }
}
