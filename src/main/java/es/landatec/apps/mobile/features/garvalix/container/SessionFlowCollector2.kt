package es.landatec.apps.mobile.features.garvalix.container

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Collects the flow while the owner's lifecycle is active, passing each value to the collector
suspend fun <T : Any> Flow<T>.collectNavigationFlow(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    // Suspends until the flow completes or the calling coroutine is cancelled, so launch it in its
    // own coroutine.
    this.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
