/*
 * Runs the collector on each flow item only while the owner's lifecycle is at least STARTED, and
 * restarts collection when the lifecycle returns to that state; the call suspends until the flow
 * ends or the caller is cancelled.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun CollectInterstitial(
    flow: Flow<Any?>,
    lifecycleOwner: LifecycleOwner,
    collector: suspend (Any?) -> Unit
) {
    flow.flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
}
