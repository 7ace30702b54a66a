/*
 * Calls remove on the filter holder and then emits Unit to signal that it finished. Nothing is
 * removed until the flow is collected, and if remove throws, no Unit is emitted.
 */
package com.calnono.one.rallatix.domain.usecase

import app.rallatix.repository.SavingFilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class RemoveQuavaVioTransactionFilterUseCase(
    private val repository: SavingFilterHolder,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        repository.remove()
        emit(Unit)
    }
}
