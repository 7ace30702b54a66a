/*
 * Emits the operative cards from the repository, once per collection, leaving out those whose
 * state is TEMP_LOCKED.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.cards.model.CardModel
import cards.operative2.IxraRioRepository
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetValidCardsForPinQueryUseCase(
    private val cardsRepository: IxraRioRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<CardModel>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<List<CardModel>> = flow {
        // Every other state passes the filter. An empty repository list, or one where every card
        // is locked, yields an empty list rather than an error.
        val cards = cardsRepository.operativeCards.filter { it.cardState != CardState.TEMP_LOCKED }
        emit(cards)
    }
}
