/*
 * Drives a flow through a suspending collector, bounded by a lifecycle owner's active state.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Collects the flow only while the owner's lifecycle is active.
private suspend fun collectInLifeCycle(
    flow: Flow<Any?>,
    lifecycleOwner: LifecycleOwner,
    collector: suspend (Any?) -> Unit,
) {
    // Each emission reaches the collector in order; stopping the lifecycle cancels upstream, and
    // reaching STARTED again resubscribes from scratch.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
