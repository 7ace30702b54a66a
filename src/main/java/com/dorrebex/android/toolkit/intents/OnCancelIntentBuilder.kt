package com.dorrebex.android.toolkit.intents

import android.content.Intent
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.asConsumer

interface OnCancelIntentBuilder<T> : ValueAction<T> {

    /**
     * Attach action invoked when intent has been cancelled. Returns a layer of action like [ValueAction]
     */
    fun onCancelIntent(action: ValueAction<in Intent?>): ValueAction<T>

    /**
     * Kotlin lambda overload, wrapped into a ValueAction for onCancelIntent.
     */
    fun onCancel(action: (Intent?) -> Unit): ValueAction<T> {
        return onCancelIntent { action(it) }
    }

    /**
     * For a cancel action that takes no intent.
     */
    fun onCancel(action: VoidAction): ValueAction<T> {
        return onCancelIntent(action.asConsumer())
    }
}
