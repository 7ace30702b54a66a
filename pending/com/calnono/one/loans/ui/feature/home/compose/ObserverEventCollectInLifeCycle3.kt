/*
 * Applies the collector to every emitted value, limited to the periods when the owner's lifecycle
 * is at least STARTED.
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
    // Leaving STARTED cancels collection and re-entering restarts it, while this function suspends
    // until the flow completes.
    flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
