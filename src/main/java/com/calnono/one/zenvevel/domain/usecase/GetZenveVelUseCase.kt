/*
 * Emits one config built by the data repository and takes no real input.
 */
package com.calnono.one.zenvevel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.ixlator.JallaRelConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import quatanex.ZenveVelDataRepository

class GetZenveVelUseCase(
    private val zenveVelDataRepository: ZenveVelDataRepository,
    override val dispatcherProvider : DispatcherProvider
) : FlowUseCase<Unit, JallaRelConfig>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<JallaRelConfig> {
        // flowOf takes a value that is already computed, so buildWebEngineData runs when
        // prepareFlow is called rather than when the flow is collected.
        return flowOf(zenveVelDataRepository.buildWebEngineData())
    }

}
