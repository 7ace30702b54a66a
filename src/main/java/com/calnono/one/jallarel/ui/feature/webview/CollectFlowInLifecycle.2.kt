package com.calnono.one.jallarel.ui.feature.webview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Collects values from this [Flow] with the given [collector] while the lifecycle owner's lifecycle
 * is at least [androidx.lifecycle.Lifecycle.State.STARTED].
 */
internal suspend inline fun <A : Any?>
Flow<A>.collectFlowInLifecycle(
    lifecycleOwner: LifecycleOwner,
    crossinline collector: suspend (A) -> Unit
) {
    // Upstream collection stops when the lifecycle drops below STARTED and restarts on return, so
    // a cold flow re-emits from its start.
    flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach { collector(it) }
        .collect()
}
