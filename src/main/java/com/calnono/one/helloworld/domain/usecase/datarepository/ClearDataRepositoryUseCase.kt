/*
 * Wraps clearing a CacheStorage as a FlowUseCase that takes and returns Unit. The clear runs each
 * time the returned flow is collected, not when prepareFlow is called.
 */
package com.calnono.one.helloworld.domain.usecase.datarepository

import app.navigation4.CacheStorage
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ClearDataRepositoryUseCase(private val helloWorldDataRepository: CacheStorage, dispatcherProvider: DispatcherProvider) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> {
        return flow {
            helloWorldDataRepository.clear()
            // Sent only after clear() returns. If clear() throws, the flow fails without emitting.
            emit(Unit)
        }
    }
}
