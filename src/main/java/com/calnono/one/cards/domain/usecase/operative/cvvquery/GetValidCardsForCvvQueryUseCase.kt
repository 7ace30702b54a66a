/*
 * Emits, once per collection, the repository's operativeCards without the cards whose state is
 * TEMP_LOCKED or PENDING_ACTIVE; the Unit input is unused.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvquery

import app.cards.model.CardModel
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cards.operative2.IxraRioRepository

internal class GetValidCardsForCvvQueryUseCase(
    private val cardsRepository: IxraRioRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<CardModel>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<List<CardModel>> = flow {
        emit(cardsRepository.operativeCards
            .filter {
                // A card is kept only if both checks hold, so any other state passes, and an empty
                // list is emitted as an empty list.
                it.cardState != CardState.TEMP_LOCKED && it.cardState != CardState.PENDING_ACTIVE
            })
    }
}
