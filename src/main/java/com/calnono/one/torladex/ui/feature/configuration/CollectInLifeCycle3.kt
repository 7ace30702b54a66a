/*
 * Suspends the caller, feeding every value to collector; flowWithLifecycle stops upstream when the
 * lifecycle falls below STARTED and resumes it afterwards.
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
