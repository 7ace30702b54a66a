/*
 * Emits the repository's list of pay-off cards as one value, with no filtering or sorting here, so
 * an empty list reaches collectors unchanged.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import app.cards.model.CardModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.CardPayOffFlow

class GetValidCardsForPayOffUseCase(
    private val cardPayOffRepository: CardPayOffFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<CardModel>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<List<CardModel>> = flow {
        // The repository is queried anew on each collection.
        emit(cardPayOffRepository.getPayOffAccounts())
    }
}
