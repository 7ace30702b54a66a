/*
 * Stores the selected card in the card selection repository; the add call runs only when the
 * returned flow is collected, once per collection.
 */
package com.calnono.one.cards.domain.repository.selector

import app.cards.model.CardModel
import model.contract.CardSelectionRepository as CardRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreSelectedCardUseCase @Inject constructor(
    private val cardRepository: CardRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CardModel, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: CardModel): Flow<Unit> = flow {
        cardRepository.add(input)
        // Emitted after add returns, so a collector sees Unit only once the card is stored.
        emit(Unit)
    }
}
