package com.calnono.one.evtarix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import startup.StartUpCondition

class StartUpConditionsUseCase(
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<StartUpCondition, Boolean>(dispatcherProvider) {
    /**
     * The flow is cold. isAllowed() runs on each collection, not when prepareFlow is called, and
     * exactly one value is emitted before completion.
     */
    override fun prepareFlow(input: StartUpCondition): Flow<Boolean> =
        flow {
            emit(input.isAllowed())
        }
}
