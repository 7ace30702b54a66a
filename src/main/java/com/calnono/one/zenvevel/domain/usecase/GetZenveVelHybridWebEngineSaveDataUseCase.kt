/*
 * Wraps a repository lookup in a flow: the input string is passed to getWebEngineData, and its
 * result, which may be null, is emitted once.
 */
package com.calnono.one.zenvevel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.ixlator.JallaRelConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import quatanex.ZenveVelHybridWebEngineDataRepository

class GetZenveVelHybridWebEngineSaveDataUseCase(
    private val zenveVelHybridWebEngineDataRepository : ZenveVelHybridWebEngineDataRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, JallaRelConfig?>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<JallaRelConfig?> = flow {
        // The lookup runs each time the flow is collected, not when prepareFlow is called.
        val data = zenveVelHybridWebEngineDataRepository.getWebEngineData(input)
        emit(data)
    }
}
