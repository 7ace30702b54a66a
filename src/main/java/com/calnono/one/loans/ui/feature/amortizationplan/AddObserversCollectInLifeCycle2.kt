/*
 * Has the same shape as AddObserversCollectInLifeCycle1 and pairs one flow with one lifecycle
 * owner and one suspending collector.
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
class AddObserversCollectInLifeCycle2<T>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: suspend (T) -> Unit
) {
    /**
     * Collection stops when the lifecycle falls below STARTED and restarts when it returns. Cold
     * flows therefore re-run from the start on each restart.
     */
    suspend fun collectInLifeCycle() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle)
            .onEach(collector)
            .collect()
    }
}
