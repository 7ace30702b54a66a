/*
 * Stores an EvmeViaSaveModel through EvmeViaStore inside a cold flow. It then emits Unit to signal
 * that the save has finished.
 */
package com.calnono.one.personalarea.domain.evmevia.usecase

import app.evmevia.EvmeViaSaveModel
import app.evmevia.EvmeViaStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveEvmeViaUseCase(
    private val repository: EvmeViaStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<EvmeViaSaveModel, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: EvmeViaSaveModel): Flow<Unit> {
        return flow {
            repository.save(input)
            // This is emitted only after save returns. If save throws, the flow fails and no value
            // is emitted.
            emit(Unit)
        }
    }
}
