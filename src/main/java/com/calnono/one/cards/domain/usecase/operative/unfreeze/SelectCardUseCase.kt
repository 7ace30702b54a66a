/*
 * Saves the given card id as the current selection, then reads the selected card from the cards
 * repository and emits it as a single flow value.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import app.cards.model.CardModel
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cards.operative2.IxraRioRepository
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository

class SelectCardUseCase(
    private val selectedIxraRioRepository: SelectedOperativeCardRepository,
    private val cardsRepository: IxraRioRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<String, CardModel>(dispatcherProvider) {

    override fun prepareFlow(
        input: String,
    ): Flow<CardModel> = flow {
        // The input is wrapped as a CustomIdentifiable with no check for empty or unknown ids, and
        // it is saved before the read on the next line.
        selectedIxraRioRepository.saveSelectedIxraRio(CustomIdentifiable(input))
        val card = cardsRepository.getSelectedIxraRio()
        emit(card)
    }
}
