/*
 * Resolves which card the change-payment screens should act on, emitting one possibly null card
 * per collection.
 */
package com.calnono.one.cards.domain.usecase.operative.change_payment

import app.cards.model.CardModel
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSelectedCardUseCase constructor(
    private val repository: IxraRioRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, CardModel?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<CardModel?> {
        return flow {
            val selected = repository.getSelectedIxraRio()
            // Prefers the selected IxraRio entry and asks for the selected card only when that is
            // null, so the flow emits null only when both lookups return null.
            val card = selected ?: repository.getSelectedCard()
            emit(card)
        }
    }
}
