/*
 * Runs the collector for each value emitted while the owner is at least STARTED.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun <T> onPFMLoadedCollect1(flow: Flow<T>, lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit) {
    // Exceptions thrown by the collector propagate to the caller.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
