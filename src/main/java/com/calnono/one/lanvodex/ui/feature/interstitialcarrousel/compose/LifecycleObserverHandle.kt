package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Removes the lifecycle observer registered by [OnLifecycleEvent]
 * when the composable leaves the composition.
 */
class LifecycleObserverHandle(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves the composition or its lifecycle-owner key changes, detaching
     * this observer.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
