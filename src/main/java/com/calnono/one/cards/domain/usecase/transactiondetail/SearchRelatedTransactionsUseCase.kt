/*
 * Loads the transactions of a card and emits them as one list. A failed repository result becomes
 * an empty list instead of an error.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import app.cards.model.CardModel
import app.core.result.getOrNull
import card.model2.CardTransactionModel
import cards.operative2.NorviVanGateway
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchRelatedTransactionsUseCase(
    private val cardTransactionsRepository: NorviVanGateway,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SearchRelatedTransactionsUseCase.Input, List<CardTransactionModel>>(dispatcherProvider), FlowUseCaseExceptionsDelegate {

    override fun prepareFlow(input: Input): Flow<List<CardTransactionModel>> {
        return flow {
            // On failure, getOrNull returns null and the safe call skips cardTransactions. A
            // success with a null list also gives null. orEmpty turns both cases into an empty
            // list, so exactly one list is emitted.
            cardTransactionsRepository.getCardTransactions(input.card, null).getOrNull()
                ?.cardTransactions.orEmpty().run { emit(this) }
        }.spreadUnauthorized { emptyList() }
    }

    data class Input(
        val card: CardModel,
        val transactionId: String
    )

}
