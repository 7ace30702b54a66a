package com.calnono.one.funds.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class InitObserverStateCollect1<T>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: suspend (T) -> Unit
) : suspend (CoroutineScope) -> Unit {
    // Collects the flow while the owner's lifecycle is active, handing each value to the collector.
    override suspend fun invoke(scope: CoroutineScope) {
        // Stops collecting below STARTED and re-collects upstream on return; suspends until the
        // flow completes, the caller is cancelled, or the collector throws.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
    }
}
