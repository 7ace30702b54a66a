/*
 * Reads the currently selected card, looks up its description string from the CardFaqSource, and
 * emits the two together as one card-to-string pair.
 */
package com.calnono.one.cards.domain.usecase.nextsettlement

import app.card.faq.CardFaqSource
import app.cards.model.CardModel
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSelectedCardWithContractUseCase(
    private val cardNextSettlementRepository: CardFaqSource,
    private val cardsRepository: IxraRioRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Pair<CardModel, String>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<Pair<CardModel, String>> {
        return flow {
            // The card must be fetched first because getDescription takes it as input; an
            // exception in either call ends the flow without emitting anything.
            val card = cardsRepository.getSelectedCard()
            val contract = cardNextSettlementRepository.getDescription(card)

            emit(card to contract)
        }
    }
}
