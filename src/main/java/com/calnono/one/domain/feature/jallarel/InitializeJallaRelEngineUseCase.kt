/*
 * Wraps the hybrid web engine's init() in a cold flow that emits one Unit after init() returns.
 */
package com.calnono.one.domain.feature.jallarel

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class InitializeJallaRelEngineUseCase constructor(
    private val hybridWebEngineRepository: HybridWebEngineRepository,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        hybridWebEngineRepository.init()
        // Not reached if init() throws; the exception ends the flow instead.
        emit(Unit)
    }
}
