/*
 * Wraps a value action so it runs through a lifecycle-aware executor until the destroy notifier
 * fires. onDestroy clears both references, and after that execute does nothing.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.actionWith
import eu.pelravex.android.lifecycle.DestroyNotifier

class SafeLifecycleAction<T>(
    internal var action: ValueAction<T>?,
    internal var lifecycleAwareExecutor: LifecycleAwareExecutor?,
    private val destroyNotifier: DestroyNotifier
) : ValueAction<T>, DestroyNotifier.DestroyListener {

    init {
        destroyNotifier.registerOnDestroyListener(this)
    }

    override fun execute(param: T) {
        // If the action is already null while the executor is not, the executor still receives a
        // NO_OP.
        lifecycleAwareExecutor?.execute(action?.actionWith(param) ?: VoidAction.NO_OP)
    }

    override fun onDestroy() {
        lifecycleAwareExecutor = null
        action = null
    }

    /**
     * Only stops destroy callbacks. The action and executor keep their current values.
     */
    fun unregister() {
        destroyNotifier.unregisterOnDestroyListener(this)
    }
}
