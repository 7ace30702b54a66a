/*
 * Parses a JSON string with parseLabel and, on success, passes the parsed data to
 * NodeValueStore.setNode. The flow then completes with a single Unit.
 */
package com.calnono.one.jallarel.domain.usecase

import app.core.result.Result2
import bridge.JsonResultParser
import bridge.NodeValueStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveSessionStorageValueUseCase(
    private val hweSessionStorageRepository: NodeValueStore,
    private val jsonRepository: JsonResultParser,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Unit> = flow {
        // Both branches emit exactly one Unit, so a collector cannot tell from the value whether
        // setNode ran. Only an exception thrown by setNode ends the flow without an emission.
        when (val result = jsonRepository.parseLabel(input)) {
            is Result2.Success -> hweSessionStorageRepository.setNode(result.data)
                .let { emit(Unit) }
            // A parse failure still completes the flow with Unit
            is Result2.Failure -> emit(Unit)
        }
    }
}
