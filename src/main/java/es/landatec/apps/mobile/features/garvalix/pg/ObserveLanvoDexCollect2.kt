/*
 * Passes flow values to the collector while the lifecycle is STARTED or later, pausing collection
 * below that.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun <T> observeLanvoDexCollect2(flow: Flow<T>, lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit) {
    // Suspends the caller until the lifecycle is destroyed.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
