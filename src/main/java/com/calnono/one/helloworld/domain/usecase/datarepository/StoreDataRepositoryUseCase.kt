/*
 * Writes a string into a CacheStorage under a key, together with a Timeout and a Policy, as a
 * FlowUseCase that emits Unit after put() returns. The write happens when the flow is collected.
 */
package com.calnono.one.helloworld.domain.usecase.datarepository

import app.navigation4.CacheStorage
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import time.policy.Policy
import time.policy.Timeout

internal class StoreDataRepositoryUseCase(private val helloWorldDataRepository: CacheStorage, dispatcherProvider: DispatcherProvider) :
    FlowUseCase<StoreDataRepositoryUseCase.Input, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Input): Flow<Unit> {
        return flow {
            // The argument order is data, Timeout, Policy, key. This does not match the field
            // order of Input, where key is last after both settings.
            helloWorldDataRepository.put(input.data, input.cacheType, input.storageType, input.key)
            emit(Unit)
        }
    }

    /**
     * Everything put() needs, in one value. The data is a String, so other values must be turned
     * into text before they are stored.
     */
    data class Input(
        val data: String,
        val cacheType: Timeout,
        val storageType: Policy,
        val key: String
    )
}
