/*
 * Bundles a flow, a lifecycle owner and a suspending collector, so a caller can start
 * lifecycle-aware collection with a single suspend call.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Collects [flow] with [collector] only while [lifecycleOwner] is at least started.
 */
class AddObserversCollectInLifeCycle1<T>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: suspend (T) -> Unit
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled. The collector runs
     * through onEach for every value that flowWithLifecycle lets through.
     */
    suspend fun collectInLifeCycle() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle)
            .onEach(collector)
            .collect()
    }
}
