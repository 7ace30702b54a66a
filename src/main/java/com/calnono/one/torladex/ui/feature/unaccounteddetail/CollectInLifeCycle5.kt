package com.calnono.one.torladex.ui.feature.unaccounteddetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Collects the flow only while the owner's lifecycle is at least STARTED.
private class CollectInLifeCycle5<T>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: suspend (value: T) -> Unit
) {
    /**
     * Suspends until the flow completes or the lifecycle is destroyed; collection is cancelled
     * below STARTED and restarted on return.
     */
    suspend operator fun invoke() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
    }
}
