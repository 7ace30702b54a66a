/*
 * Provides the card list returned by CardScaFlow.getAccounts as a flow use case that takes no
 * input.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.cards.model.CardModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.operative.CardScaFlow

class GetBlockableCardsListUseCase(
    private val repository: CardScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, List<CardModel>>(dispatcherProvider) {

    /**
     * Emits one list and completes; collecting again calls getAccounts again.
     */
    override fun prepareFlow(input: Unit) = flow { emit(repository.getAccounts()) }
}
