/*
 * Exposes the Boolean from ScaFlow.isScaEnabled() as a one-value flow that takes no input, with
 * the dispatcher provider handed to the FlowUseCase base.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckCardBoardingAvailabilityUseCase(
    private val repository: ScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flow {
            // Asked again on every collection rather than cached, then the flow completes.
            emit(repository.isScaEnabled())
        }
}
