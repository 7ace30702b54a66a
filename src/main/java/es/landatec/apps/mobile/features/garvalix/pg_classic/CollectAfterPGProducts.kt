/*
 * Runs a flow under lifecycle control, passing each value to the collector. The function suspends
 * until the flow completes or the calling coroutine is cancelled.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Collects the flow only while the owner's lifecycle is active.
internal suspend fun collectAfterPGProducts(
    flow: Flow<Any?>,
    lifecycleOwner: LifecycleOwner,
    collector: (suspend (Any?) -> Unit)
) {
    // Collection stops when the lifecycle falls below STARTED and restarts on return, so a cold
    // flow may emit its values again.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
