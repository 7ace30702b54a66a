/*
 * Hands each flow value to the collector, collecting only while the owner's lifecycle is at least
 * STARTED.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun <T> observeLanvoDexCollect1(flow: Flow<T>, lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit) {
    // Upstream restarts after every stop.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
