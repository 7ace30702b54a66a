/*
 * Fetches the card scenarios from the provider and emits them once, as a success-or-CardError
 * outcome holding a CardModel. The Unit input is ignored.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.card.pin.CardError
import app.cards.model.CardModel
import app.core.result.Result2 as Outcome
import app.operative.ScaScenarioProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCardDataPinQueryUseCase(
    private val cardPinQueryRepository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Outcome<CardModel, CardError>>(dispatcherProvider) {

    /**
     * Nothing is filtered or mapped here, so a provider failure reaches the collector as it is.
     */
    override fun prepareFlow(input: Unit): Flow<Outcome<CardModel, CardError>> =
        flow { emit(cardPinQueryRepository.cardScenarios()) }
}
