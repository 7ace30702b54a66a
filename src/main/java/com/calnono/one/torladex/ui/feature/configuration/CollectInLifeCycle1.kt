/*
 * Collects the flow only while the owner's lifecycle is at least STARTED, passing each value to
 * collector and suspending until the flow completes.
 */
package com.calnono.one.torladex.ui.feature.configuration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend fun <T> Flow<T>.collectInLifeCycle(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) = flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
