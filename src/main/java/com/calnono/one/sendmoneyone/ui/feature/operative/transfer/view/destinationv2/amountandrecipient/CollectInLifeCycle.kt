/*
 * Collects a flow while the owner's lifecycle is at least STARTED and passes each value to the
 * collector.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend inline fun <T> Flow<T>.collectInLifeCycle(
    lifecycleOwner: LifecycleOwner,
    noinline collector: suspend (T) -> Unit,
) {
    // Upstream collection is cancelled when the lifecycle drops below STARTED and restarts when it
    // returns; this call suspends until collection ends.
    flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
}
