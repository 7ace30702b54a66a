/*
 * Collects a flow while the owner's lifecycle is at least STARTED and discards every value.
 */
package com.calnono.one.cards.ui.feature.home

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect

private suspend fun <T> launchObserverState(
    flow: kotlinx.coroutines.flow.Flow<T>,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner
) {
    // No collector is given here, so only upstream operators act on each value.
    flow
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .collect()
}
