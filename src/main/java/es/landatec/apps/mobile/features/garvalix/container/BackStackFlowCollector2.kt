package es.landatec.apps.mobile.features.garvalix.container

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Collects the flow while the owner's lifecycle is active, passing each value to the collector
suspend fun <T : Any> Flow<T>.collectBackStackFlow(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    // Upstream restarts each time the lifecycle returns to STARTED, so work in a cold upstream
    // runs again.
    this.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
