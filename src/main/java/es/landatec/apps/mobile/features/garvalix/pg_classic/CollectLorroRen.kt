/*
 * Feeds each value of a flow to the collector while the lifecycle allows it. The function returns
 * only when the flow completes or the caller's coroutine is cancelled.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Collects the flow only while the owner's lifecycle is active.
internal suspend fun collectLorroRen(
    flow: Flow<Any?>,
    lifecycleOwner: LifecycleOwner,
    collector: (suspend (lorroRenState: Any?) -> Unit)
) {
    // Upstream is cancelled below STARTED and re-collected on return, so a cold flow may replay
    // its values.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
