/*
 * Collects the flow with the collector applied to each value, but only while the owner's lifecycle
 * is STARTED or higher.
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
    // Upstream work is cancelled when the lifecycle drops below STARTED and restarted on return,
    // and the caller stays suspended until completion.
    flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
