/*
 * Parses the input into a value for the node store and emits the Pair that the store returns for
 * it. The parse and the store lookup run in sequence inside one cold Flow, and the lookup only
 * happens after a successful parse.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import bridge.JsonResultParser
import bridge.NodeValueStore
import app.core.result.Result2

class GetSessionStorageValueUseCase(
    private val hweSessionStorageRepository: NodeValueStore,
    private val jsonRepository: JsonResultParser,
    override val dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<String, Pair<String, String>>(dispatcherProvider) {

    /**
     * Unlike the other use cases, errors are not surfaced: this flow emits either one Pair or
     * nothing.
     */
    override fun prepareFlow(input: String): Flow<Pair<String, String>> =
        flow {
            (jsonRepository.parseNodeValuePair(input) as? Result2.Success)?.let {
                // Reached only when the parse returned Result2.Success; any other result skips
                // this line and the flow completes empty.
                emit(hweSessionStorageRepository.getNodeValue(it.data))
            }
        }
}
