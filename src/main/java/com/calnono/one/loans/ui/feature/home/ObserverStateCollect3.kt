/*
 * Collects the flow only while the owner's lifecycle is at least STARTED and hands each value to
 * the collector.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend inline fun <T> Flow<T>.observerStateCollect3(
    lifecycleOwner: LifecycleOwner,
    crossinline collector: suspend (T) -> Unit
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach { collector(it) }
        .collect()
}
