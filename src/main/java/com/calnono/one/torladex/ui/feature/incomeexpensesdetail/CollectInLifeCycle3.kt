package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Runs the collector only while the owner's lifecycle is at least STARTED.
suspend inline fun <T> Flow<T>.collectInLifeCycle3(
        lifecycleOwner: LifecycleOwner,
        noinline collector: suspend (T) -> Unit
    ) =
        flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
