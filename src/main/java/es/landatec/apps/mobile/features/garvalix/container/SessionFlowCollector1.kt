package es.landatec.apps.mobile.features.garvalix.container

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Collects the flow while the owner's lifecycle is active, passing each value to the collector
suspend fun <T : Any> Flow<T>.collectSessionFlow(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    // flowWithLifecycle defaults to STARTED: upstream collection is cancelled below it and begun
    // again on return.
    this.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
