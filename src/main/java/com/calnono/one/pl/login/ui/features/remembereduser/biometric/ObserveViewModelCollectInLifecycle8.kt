/*
 * Feeds a flow's untyped values to a suspend collector, tied to a lifecycle owner, so the
 * collector must check each value's type.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.biometric

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private class ObserveViewModelCollectInLifecycle8(
    private val flow: Flow<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: suspend (Any?) -> Unit
) {
    // Emissions reach the collector only while the lifecycle is at least STARTED.
    suspend fun collectInLifecycle() {
        // The upstream is cancelled and later re-collected, which restarts cold flows; this call
        // suspends until the flow ends or its caller is cancelled.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
    }
}
