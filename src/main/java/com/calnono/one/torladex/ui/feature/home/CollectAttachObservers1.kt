package com.calnono.one.torladex.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Passes each value to the collector only while the owner's lifecycle is active.
suspend fun <T> CoroutineScope.collectAttachObservers1(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    // flowWithLifecycle cancels collection below STARTED and restarts it on return, so values
    // emitted while stopped never reach the collector.
    flow
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
