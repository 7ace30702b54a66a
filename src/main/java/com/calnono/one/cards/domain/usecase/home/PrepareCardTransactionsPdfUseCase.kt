/*
 * Fetches the selected card's transactions for a PDF as a flow with at most one result. The card
 * comes from the cards repository's current Result2, and the requested transaction type picks
 * which of two gateways is queried.
 */
package com.calnono.one.cards.domain.usecase.home

import card.model2.CardTransactionPdfModel
import cards.operative2.NorviVanGateway
import cards.operative2.IxraRioRepository
import card.transaction.state.CardTransactionsState
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.failure

class PrepareCardTransactionsPdfUseCase(
    private val cardsRepository: IxraRioRepository,
    private val cardTransactionsRepository: NorviVanGateway,
    private val cardPendingTransaction: NorviVanGateway,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<BraveTecModel.TransactionType, Result2<CardTransactionPdfModel, CardTransactionsState>>(
        dispatcherProvider
    ) {

    override fun prepareFlow(input: BraveTecModel.TransactionType): Flow<Result2<CardTransactionPdfModel, CardTransactionsState>> =
        flow {
            // cardsFlow is read once as a Result2 value, not collected; if it is neither Success
            // nor Failure, the flow completes without emitting.
            cardsRepository.cardsFlow.let { result ->
                if (result is Result2.Success) {
                    val selectedCard = result.data
                    when (input) {
                        // Next-settlement transactions come from cardPendingTransaction and
                        // settled ones from cardTransactionsRepository; both calls get null as the
                        // first argument and the card's product name, or an empty string when it
                        // is null.
                        BraveTecModel.TransactionType.NEXT_SETTLEMENT -> emit(
                            cardPendingTransaction.getAccountTransactions(
                                null,
                                selectedCard.productName.orEmpty()
                            )
                        )

                        BraveTecModel.TransactionType.SETTLED -> emit(
                            cardTransactionsRepository.getAccountTransactions(
                                null,
                                selectedCard.productName.orEmpty()
                            )
                        )
                    }
                }
                // A card lookup failure is re-wrapped with failure so that its error fits the
                // flow's result type.
                if (result is Result2.Failure) {
                    emit(failure(result.error))
                }

            }
        }
}
