/*
 * Builds the SCA scenario for a card the caller has already chosen. The provider's outcome, either
 * a ScaScenarioModel or a CardError, is emitted once.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.card.pin.CardError
import app.cards.model.CardModel
import app.core.result.Result2 as Outcome
import app.operative.ScaScenarioProvider
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetUpPinQueryUseCase(
    private val cardPinQueryRepository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CardModel, Outcome<ScaScenarioModel, CardError>>(dispatcherProvider) {

    override fun prepareFlow(input: CardModel): Flow<Outcome<ScaScenarioModel, CardError>> =
        flow {
            // Unlike the standard pre-set-up path, there is no availability check here, and the
            // card itself is passed rather than null.
            val scenario = cardPinQueryRepository.cardScenario(input)
            emit(scenario)
        }

}
