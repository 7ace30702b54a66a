package com.calnono.one.torladex.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Passes each value to the collector only while the owner's lifecycle is active.
suspend fun <T> CoroutineScope.collectObserveRtoState1(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    // Collector exceptions are not caught here, so they propagate out of collect() and end this
    // observation.
    flow
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
