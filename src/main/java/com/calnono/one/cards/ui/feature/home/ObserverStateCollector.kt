/*
 * Runs the collector on each state value of a flow, but only while the owner's lifecycle is at
 * least STARTED.
 */
package com.calnono.one.cards.ui.feature.home

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend fun <T> collectObserverState(
    flow: kotlinx.coroutines.flow.Flow<T>,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    // This suspends until the flow completes or the caller is cancelled. The bare collect() only
    // drives onEach.
    flow
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
