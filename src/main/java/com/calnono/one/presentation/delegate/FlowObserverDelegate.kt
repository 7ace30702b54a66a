/*
 * Collection runs in the owner's lifecycleScope, so it is cancelled when the owner is destroyed.
 * flowWithLifecycle stops upstream collection below STARTED and restarts it when the lifecycle
 * returns.
 */
package com.calnono.one.presentation.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Collects this flow with [collector] while the lifecycle of [lifecycleOwner] is active.
 */
fun <T> Flow<T>.collectInLifeCycle(lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        this@collectInLifeCycle.flowWithLifecycle(lifecycleOwner.lifecycle)
            .onEach(collector)
            .collect()
    }
}
