/*
 * Collects the flow into the collector, but cancels collection when the lifecycle drops below
 * STARTED.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun <T> observeToggleDiscreteModeCollect1(flow: Flow<T>, lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit) {
    // Collection starts afresh each time the lifecycle is started again.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
