/*
 * Wraps one ScaFlow.execute() call as a single-value flow that takes no input, emitting its
 * Result2 of ScaScenarioModel or ErrorState; the dispatcher provider goes straight to the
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

class ActivateCardExecuteUseCase(
    private val repository: ScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<ScaScenarioModel, ErrorState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<ScaScenarioModel, ErrorState>> =
        flow {
            // The flow builder is cold, so execute() runs once for each collection and only when
            // collected; anything it throws reaches the collector.
            emit(repository.execute())
        }
}
