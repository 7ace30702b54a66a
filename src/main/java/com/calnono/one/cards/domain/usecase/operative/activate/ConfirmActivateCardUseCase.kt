/*
 * Emits the Result2 from ScaFlow.getScaScenario() as a single value, so callers receive either a
 * ScaScenarioModel or an ErrorState; there is no input, and the dispatcher provider only feeds the
 * FlowUseCase base.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import app.core.result.Result2
import app.card2.ErrorState
import app.operative.ScaFlow
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmActivateCardUseCase(
    private val repository: ScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<ScaScenarioModel, ErrorState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<ScaScenarioModel, ErrorState>> =
        flow {
            // The repository is called lazily, once per collection; the result is emitted
            // unchanged, with no mapping of the error case.
            emit(repository.getScaScenario())
        }
}
