/*
 * Feeds each flow value to the collector only while the given owner's lifecycle stays at least
 * STARTED.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend inline fun <T> Flow<T>.collectInLifeCycle(
    lifecycleOwner: LifecycleOwner,
    noinline collector: suspend (value: T) -> Unit,
) {
    // The flow is cancelled below STARTED and collected again on re-entry, and the call returns
    // only when collection finishes.
    flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
