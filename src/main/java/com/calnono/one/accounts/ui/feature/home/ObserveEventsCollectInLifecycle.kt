package com.calnono.one.accounts.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Passes each value to the collector only while the owner's lifecycle is at least STARTED.
internal suspend fun <T> Flow<T>.collectInLifecycle(lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit) {
    // Collection stops below STARTED and restarts from the start on return; suspends until
    // completion.
    flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
}
