/*
 * Emits the list of CardModel returned by ScaFlow.getPaymentAccounts() as one value, taking no
 * input; the dispatcher provider only reaches the FlowUseCase base.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import app.cards.model.CardModel
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetValidCardsForActivationUseCase(
    private val repository: ScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, List<CardModel>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<List<CardModel>> =
        flow {
            // No filtering or error wrapping happens here: the list is emitted as returned, and an
            // exception reaches the collector.
            emit(repository.getPaymentAccounts())
        }
}
