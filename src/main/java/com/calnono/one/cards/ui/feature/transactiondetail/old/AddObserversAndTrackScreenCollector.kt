/*
 * Runs the collector on each value of the flow while the owner's lifecycle is at least STARTED,
 * and suspends until the flow ends or is cancelled.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun <T> collectAddObservers(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
