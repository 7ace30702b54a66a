/*
 * Produces the default SCA scenario for the PIN query as a single flow value. The provider's
 * success-or-CardError outcome is passed through unchanged.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import app.card.pin.CardError
import app.core.result.Result2 as Outcome
import app.operative.ScaScenarioProvider
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmOAPPinQueryUseCase(
    private val cardPinQueryRepository: ScaScenarioProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Outcome<ScaScenarioModel, CardError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Outcome<ScaScenarioModel, CardError>> = flow {
        // The flow builder is cold, so this call runs again on each collection. The Unit input is
        // never read.
        val result = cardPinQueryRepository.defaultScenario()
        emit(result)
    }
}
