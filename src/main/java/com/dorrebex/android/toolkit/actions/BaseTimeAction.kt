/*
 * Base for timed actions that pause while a SafeCycleNotifier reports its cycle stopped and resume
 * when it starts again. execute asks startNew for a timer only when none is active, and calls
 * onFinishCallback at once when startNew reports nothing left to run. On a stop, an active timer
 * is cancelled, flagged, and onCancelOnCycleStopped lets the subclass record the moment.
 */
package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.CancellableAction
import com.dorrebex.android.base.interfaces.VoidAction
import eu.pelravex.android.lifecycle.SafeCycleNotifier

abstract class BaseTimeAction(
        protected val onFinishCallback: VoidAction,
        lifecycleNotifier: SafeCycleNotifier)
    : CancellableAction {

    private var isStopped = false
    /**
     * Set when a timer was interrupted by a stop or requested during one; the next cycle start
     * then calls execute again. Subclasses clear it to block that resume.
     */
    protected var timerStoppedOnCycle = false

    abstract protected fun isActive() : Boolean

    abstract fun startNew() : Boolean

    abstract protected fun onCancelOnCycleStopped()

    abstract override fun cancel();

    init {
        lifecycleNotifier.registerListener(object : SafeCycleNotifier.SafeCycleListener {

            override fun onSafeCycleStarted() {
                isStopped = false
                if (timerStoppedOnCycle) {
                    execute()
                }
            }

            override fun onSafeCycleStopped() {
                isStopped = true
                if (isActive()) {
                    cancel()
                    timerStoppedOnCycle = true
                    onCancelOnCycleStopped()
                }
            }
        })
    }

    override fun execute() {
        if (isStopped) {
            timerStoppedOnCycle = true
            return
        }

        timerStoppedOnCycle = false

        if (!isActive()) {
            if (!startNew()) {
                onFinishCallback.execute()
            }
        }
    }
}
