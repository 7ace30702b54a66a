/*
 * Turns ScaFlow.isSignatureRequired() into a one-value Boolean flow that takes no input; the
 * dispatcher provider is only forwarded to the FlowUseCase base.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckPinRequestAvailabilityUseCase(
    private val repository: ScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flow {
            // Each collection re-runs the check, emits its answer once and completes.
            emit(repository.isSignatureRequired())
        }
}
