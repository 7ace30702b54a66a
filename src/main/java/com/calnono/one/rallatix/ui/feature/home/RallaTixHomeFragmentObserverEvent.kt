/*
 * Collects the flow only while the owner's lifecycle is at least STARTED, the flowWithLifecycle
 * default, feeding each value to collector and suspending until collection ends.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun <T> Flow<T>.collectInLifeCycle(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
}
