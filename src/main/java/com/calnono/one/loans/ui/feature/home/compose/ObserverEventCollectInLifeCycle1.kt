/*
 * Runs the collector for every value of the flow while the owner's lifecycle is STARTED or above.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend inline fun <T> Flow<T>.collectInLifeCycle(
    lifecycleOwner: LifecycleOwner,
    noinline collector: suspend (value: T) -> Unit,
) {
    // Below STARTED the upstream is cancelled, it restarts on return to STARTED, and the function
    // suspends until the flow ends.
    flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(collector)
        .collect()
}
