/*
 * Wraps one read of the custom model from EvmeViaStore in a cold flow for the FlowUseCase base, so
 * each collection calls getCustomModel once and emits its result.
 */
package com.calnono.one.personalarea.domain.evmevia.usecase

import app.evmevia.EvmeViaModel
import app.evmevia.EvmeViaStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetEvmeViaUseCase(
    private val repository: EvmeViaStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, EvmeViaModel?>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<EvmeViaModel?> {
        return flow {
            // A null from the store is emitted as is.
            emit(repository.getCustomModel())
        }
    }
}
