/*
 * Runs action on each value of the flow, but only while the owner's lifecycle is at least STARTED;
 * suspends until completion or cancellation.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend inline fun <T> Flow<T>.collectInLifeCycle2(
    lifecycleOwner: LifecycleOwner,
    crossinline action: suspend (T) -> Unit,
) {
    flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle)
        .onEach { action(it) }
        .collect()
}
