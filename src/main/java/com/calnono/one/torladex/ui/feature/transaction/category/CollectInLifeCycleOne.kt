/*
 * Runs the collector on each value, but collects only while the owner's lifecycle is at least
 * STARTED.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Upstream collection restarts each time the lifecycle reaches STARTED again, and the call
 * suspends until the flow completes or the caller is cancelled.
 */
@JvmName("collectInLifeCycleOne")
private suspend inline fun <T> Flow<T>.collectInLifeCycle(
    lifecycleOwner: LifecycleOwner,
    noinline collector: suspend (T) -> Unit
) = flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
