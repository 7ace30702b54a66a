package com.calnono.one.torladex.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Passes each value to the collector only while the owner's lifecycle is active.
suspend fun <T> CoroutineScope.collectAttachObservers3(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    // collect() suspends until the flow completes or the calling coroutine is cancelled, so
    // nothing placed after this call runs while observing.
    flow
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
