/*
 * Calls onFinishCallback once a delay passes, posting a message to a main-looper handler and
 * measuring with uptimeMillis. A cycle stop removes the message and records stopTime; on resume,
 * startNew subtracts the time since startTime, so time spent stopped counts toward the delay.
 */
package com.dorrebex.android.toolkit.actions

import android.os.Looper
import android.os.SystemClock
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.HandlerFacade
import eu.pelravex.android.lifecycle.SafeCycleNotifier

class DelayedAction(
        private val delayInMillis: () -> Long,
        onFinishCallback: VoidAction,
        lifecycleNotifier: SafeCycleNotifier
) : BaseTimeAction(onFinishCallback, lifecycleNotifier) {

    private companion object {
        const val MESSAGE = 1
    }

    private var started = false
    private var startTime: Long = 0
    private var stopTime: Long = 0

    private fun clearTimes() {
        stopTime = 0
        startTime = 0
    }

    private fun currentUptime(): Long = SystemClock.uptimeMillis()

    /**
     * Acts only while started, so a message arriving after cancel does nothing; clearing times
     * makes the next start use the full delay.
     */
    private val handler = HandlerFacade.create(Looper.getMainLooper()) {
        if (started) {
            started = false
            clearTimes()
            onFinishCallback.execute()
        }
        true
    }

    override fun cancel() {
        started = false;
        handler.removeMessages(MESSAGE)
    }

    override fun isActive(): Boolean {
        return started;
    }

    override fun onCancelOnCycleStopped() {
        stopTime = currentUptime()
    }

    override fun startNew(): Boolean {
        // Read on every start, so the delay may differ between runs; zero or less finishes at
        // once.
        var currentDelay = delayInMillis()

        if (currentDelay <= 0L) {
            clearTimes()
            return false;
        } else if (stopTime > 0 && startTime > 0) {
            currentDelay -= (currentUptime() - startTime)
            if (currentDelay <= 0L) {
                clearTimes()
                return false;
            }
        }

        started = true
        startTime = currentUptime()
        stopTime = 0

        handler.sendEmptyMessageDelayed(MESSAGE, currentDelay)

        return true
    }
}
