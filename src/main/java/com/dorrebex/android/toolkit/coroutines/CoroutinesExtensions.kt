package com.dorrebex.android.toolkit.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers as c0_2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableSharedFlow as l_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun StateFlow<Boolean>.awaitTrue() {
    // Returns at once when already true; otherwise suspends until the first true value arrives.
    if (!this.value) {
        this.first { it }
    }
}

fun CoroutineScopeProvider.inCoroutine(block: suspend CoroutineScope.() -> Unit) {
    // The returned Job is dropped, so callers cannot cancel or await this work.
    coroutineScope.launch(block = block)
}

/**
 * Suspends until the subscriber count of this flow is no longer zero.
 */
suspend fun <T> l_2<T>.waitForAnyCollector() {
    val collectors = this.subscriptionCount
    if (collectors.value == 0) {
        collectors.first { it != 0 }
    }
}

/**
 * Runs [block] on the main dispatcher and returns its result.
 */
suspend fun <T> withMainDispatcher(block: suspend CoroutineScope.() -> T): T {
    return withContext(c0_2.Main, block = block)
}
