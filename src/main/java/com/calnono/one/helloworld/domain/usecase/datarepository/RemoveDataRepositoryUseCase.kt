/*
 * Removes one key from a CacheStorage, exposed as a FlowUseCase that takes the key string and
 * emits Unit when done.
 */
package com.calnono.one.helloworld.domain.usecase.datarepository

import app.navigation4.CacheStorage
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RemoveDataRepositoryUseCase(private val helloWorldDataRepository: CacheStorage, dispatcherProvider: DispatcherProvider) : FlowUseCase<String, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Unit> {
        return flow {
            helloWorldDataRepository.remove(input)
            // Reached only after remove(input) returns, so receiving Unit means the removal call
            // has completed. An exception from remove ends the flow without emitting.
            emit(Unit)
        }
    }
}
