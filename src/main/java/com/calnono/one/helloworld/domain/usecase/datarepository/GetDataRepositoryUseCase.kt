/*
 * Reads one entry from a CacheStorage as a single-value flow. The caller supplies a Class and a
 * key, and the looked-up value is emitted as Any.
 */
package com.calnono.one.helloworld.domain.usecase.datarepository

import app.navigation4.CacheStorage
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetDataRepositoryUseCase(private val helloWorldDataRepository: CacheStorage, dispatcherProvider: DispatcherProvider) : FlowUseCase<GetDataRepositoryUseCase.Input<out Any>, Any>(dispatcherProvider) {
    override fun prepareFlow(input: Input<out Any>): Flow<Any> {
        return flow {
            // The lookup runs when the flow is collected. The result is emitted typed as Any, so
            // the collector has to cast it back to the class it passed.
            emit(helloWorldDataRepository.get(input.clazz, input.key))
        }
    }

    /**
     * Carries the target class and the key into get(). The out Any projection lets one use case
     * accept any value type.
     */
    data class Input<T>(val clazz: Class<T>, val key: String)
}
