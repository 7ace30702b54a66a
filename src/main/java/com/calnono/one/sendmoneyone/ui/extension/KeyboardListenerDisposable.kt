/*
 * Removes the given global layout listener from its ViewTreeObserver when Compose disposes the
 * owning DisposableEffect, which stops keyboard-state updates.
 */
package com.calnono.one.sendmoneyone.ui.extension

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class KeyboardListenerDisposable(
    private val observer: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        observer.removeOnGlobalLayoutListener(listener)
    }
}
