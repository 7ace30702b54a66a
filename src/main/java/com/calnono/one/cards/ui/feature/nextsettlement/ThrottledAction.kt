package com.calnono.one.cards.ui.feature.nextsettlement

import android.os.SystemClock
import app.util.android.TimestampHolder

// Runs the action only when more than delayMillis have passed since the last recorded timestamp.
class ThrottledAction(
    private val delayMillis: Long,
    private val action: () -> Unit,
) : () -> Unit {

    fun invokeThrottled() {
        val currentTime = SystemClock.elapsedRealtime()
        // TimestampHolder is shared, so one window throttles every instance.
        val lastTimestampHolder = TimestampHolder
        // The check is strict. With delay 500 and last 1000, a call at 1500 is skipped and one at
        // 1501 runs.
        if (currentTime - lastTimestampHolder.getTimestamp() > delayMillis) {
            lastTimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            action()
        }
    }

    override fun invoke() {
        invokeThrottled()
    }
}
