/*
 * A flow use case that emits the repository's operativeCards list once on each collection. Its
 * Unit input is ignored.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.cards.model.CardModel
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCardsIdentifiersUseCase(
    private val cardsRepository: IxraRioRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<CardModel>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<List<CardModel>> {
        return flow {
            // The property is read when the flow is collected, so each collector sees the list as
            // it is at that moment.
            val cards = cardsRepository.operativeCards
            emit(cards)
        }
    }
}
