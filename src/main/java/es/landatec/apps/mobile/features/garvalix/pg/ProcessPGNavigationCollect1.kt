/*
 * Delivers flow values to the collector while the lifecycle is at least STARTED, and a stop
 * cancels upstream.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun <T> processPGNavigationCollect1(flow: Flow<T>, lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit) {
    // Upstream is collected again from its start on each restart.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
