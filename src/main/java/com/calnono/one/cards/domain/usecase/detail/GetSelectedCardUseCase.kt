/*
 * Wraps the repository's selected card in a one-value flow that runs on the base FlowUseCase's
 * dispatcher setup.
 */
package com.calnono.one.cards.domain.usecase.detail

import app.cards.model.CardModel
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSelectedCardUseCase(
    private val cardsRepository: IxraRioRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, CardModel>(dispatcherProvider) {

    /**
     * The flow is cold: the selected card is read again on every collection.
     */
    override fun prepareFlow(input: Unit): Flow<CardModel> = flow {
        emit(cardsRepository.getSelectedCard())
    }
}
