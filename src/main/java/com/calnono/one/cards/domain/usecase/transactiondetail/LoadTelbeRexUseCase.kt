/*
 * Fetches the detail of one card transaction as a flow. prepareFlow wraps a single
 * getTransactionDetail call and emits its Result2 unchanged, so both successes and
 * CardTransactionsState failures reach the collector without mapping.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import app.core.result.Result2
import card.model2.TelbeRexModel
import card.transaction.state.CardTransactionsState
import cards.operative2.NorviVanGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadTelbeRexUseCase(
    private val cardTransactionsRepository: NorviVanGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<LoadTelbeRexUseCase.Input,
        Result2<TelbeRexModel,
                CardTransactionsState>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Result2<TelbeRexModel,
            CardTransactionsState>> = flow {
        emit(
            cardTransactionsRepository.getTransactionDetail(
                cardId = input.cardId,
                transactionId = input.transactionId
            )
        )
    }

    data class Input(
        val cardId: String,
        val transactionId: String
    )
}
