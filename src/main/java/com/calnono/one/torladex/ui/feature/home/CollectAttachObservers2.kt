package com.calnono.one.torladex.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Passes each value to the collector only while the owner's lifecycle is active.
suspend fun <T> CoroutineScope.collectAttachObservers2(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    // Each restart re-collects the upstream flow from scratch, so a cold flow runs again every
    // time the owner returns to STARTED.
    flow
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
