/*
 * Collects the flow only while the owner's lifecycle is at least STARTED, the flowWithLifecycle
 * default, and runs action for each value; suspends until the flow ends or is cancelled.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend inline fun <T> Flow<T>.collectInLifeCycle1(
    lifecycleOwner: LifecycleOwner,
    crossinline action: suspend (T) -> Unit,
) {
    flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle)
        .onEach { action(it) }
        .collect()
}
