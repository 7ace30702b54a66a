/*
 * Adds helpers that run a flow's upstream or a suspending block on the provider's default
 * dispatcher.
 */
package com.dorrebex.android.toolkit.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

interface DefaultCoroutineDispatcherProviderExtensions : DefaultCoroutineDispatcherProvider {

    /**
     * Only upstream operators move onto the dispatcher; the collector keeps its own context.
     */
    fun <T> Flow<T>.onDefaultDispatcher() = flowOn(defaultCoroutineDispatcher)

    suspend fun <T> withDefaultDispatcher(block: suspend CoroutineScope.() -> T): T {
        return withContext(defaultCoroutineDispatcher, block)
    }
}
