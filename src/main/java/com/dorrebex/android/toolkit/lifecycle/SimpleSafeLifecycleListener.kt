/*
 * Adapts two VoidActions to a SafeCycleListener, running the first on start and the second on
 * stop. The stop action defaults to doing nothing.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.VoidAction
import eu.pelravex.android.lifecycle.SafeCycleNotifier

class SimpleSafeLifecycleListener(
    private val startAction: VoidAction,
    private val stopAction: VoidAction = VoidAction {}
) : SafeCycleNotifier.SafeCycleListener {
    override fun onSafeCycleStarted() {
        startAction.execute()
    }

    override fun onSafeCycleStopped() {
        stopAction.execute()
    }
}
