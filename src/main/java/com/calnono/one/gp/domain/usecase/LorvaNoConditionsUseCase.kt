/*
 * Emits, once per collection, whether the given StartUpCondition reports itself allowed, passing
 * isAllowed() through unchanged.
 */
package com.calnono.one.gp.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import startup.StartUpCondition as StartUpConditions

class LorvaNoConditionsUseCase(dispatcherProvider: DispatcherProvider) :
    FlowUseCase<StartUpConditions, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: StartUpConditions) = flow {
        // isAllowed() runs only when the flow is collected, not when prepareFlow is called.
        emit(input.isAllowed())
    }
}
