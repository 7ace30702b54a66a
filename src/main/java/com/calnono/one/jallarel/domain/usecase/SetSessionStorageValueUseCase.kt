/*
 * Parses a JSON string with parseNodeValue and, on success, passes the parsed data to
 * NodeValueStore.setNodeValue. The flow then completes with a single Unit.
 */
package com.calnono.one.jallarel.domain.usecase

import app.core.result.Result2
import bridge.JsonResultParser
import bridge.NodeValueStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetSessionStorageValueUseCase(
    private val hweSessionStorageRepository: NodeValueStore,
    private val jsonRepository: JsonResultParser,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Unit> = flow {
        // Both branches emit exactly one Unit, so a collector cannot tell from the value whether
        // setNodeValue ran. Only an exception thrown by setNodeValue ends the flow without an
        // emission.
        when (val result = jsonRepository.parseNodeValue(input)) {
            is Result2.Success -> hweSessionStorageRepository.setNodeValue(result.data)
                .let { emit(Unit) }
            // A parse failure still completes the flow with Unit
            is Result2.Failure -> emit(Unit)
        }
    }
}
