package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Collects this flow with [collector] only while the lifecycle of [lifecycleOwner] is active.
 */
internal suspend fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (value: T) -> Unit
) = flowWithLifecycle(lifecycleOwner.lifecycle)
    .onEach(collector)
    .collect()
