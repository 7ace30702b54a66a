/*
 * Collection stops when the lifecycle falls below STARTED and restarts from a fresh collection
 * once it returns.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun <T> collectObserveEvents(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
