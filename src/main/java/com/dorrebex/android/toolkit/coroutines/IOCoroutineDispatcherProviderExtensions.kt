/*
 * Runs a suspending block on the provider's IO dispatcher through withContext, suspending the
 * caller until the block returns its result.
 */
package com.dorrebex.android.toolkit.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

interface IOCoroutineDispatcherProviderExtensions : IOCoroutineDispatcherProvider {

    suspend fun <T> withIODispatcher(block: suspend CoroutineScope.() -> T): T {
        return withContext(ioCoroutineDispatcher, block)
    }
}
