/*
 * Lets a lifecycle-aware component show the soft keyboard for a TextView and run a callback once
 * the input method reports it shown. The result receiver uses the provider's executor and destroy
 * notifier.
 */
package com.dorrebex.android.toolkit.view

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.isOneOf_
import com.dorrebex.android.toolkit.lifecycle.SafeAndroidOsResultReceiver
import com.dorrebex.android.toolkit.lifecycle.SafeLifecycleNotifierProvider

interface SafeLifecycleViewExtensions : SafeLifecycleNotifierProvider {

    fun TextView.showKeyboard(onKeyboardShown: () -> Unit) {
        requestFocus()
        this.inputMethodManager().showSoftInput(this, InputMethodManager.SHOW_IMPLICIT, SafeAndroidOsResultReceiver(
            lifecycleAwareExecutor = lifecycleAwareExecutor,
            destroyNotifier = destroyNotifier,
            isOneTimer = true,
            onResult = (
                ValueAction<Pair<Int, Bundle?>> { pair ->
                    if (pair.first.isOneOf_(InputMethodManager.RESULT_SHOWN, InputMethodManager.RESULT_UNCHANGED_SHOWN)) {
                        // Runs only for results that report the keyboard as visible; hidden or
                        // unchanged-hidden results skip the callback.
                        onKeyboardShown.invoke()
                    }
                }).delayedBy(300L
            )
        ))
    }

}
