/*
 * Adds the given Identifiable to the ContractV repository when the flow is collected, then emits
 * Unit once.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import model.contract.ContractV
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetSelectedQuavaVioUseCase(
    private val repository: ContractV,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Identifiable): Flow<Unit> = flow {
        // If add throws, the exception ends the flow before Unit is emitted.
        repository.add(input)
        emit(Unit)
    }
}
