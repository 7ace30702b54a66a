/*
 * Runs the action only when more than intervalMillis has passed since the timestamp in
 * TimestampHolder, which every instance reads and writes.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import android.os.SystemClock
import app.util.android.TimestampHolder

@Suppress("FunctionName")
class ThrottledAction(
    private val intervalMillis: Long,
    private val action: () -> Unit
) : () -> Unit {
    fun runThrottled() {
        // Example: interval 500 and stored 10000; at 10400 the gap is 400, so nothing runs; at
        // 10600 the gap is 600, so the action runs and 10600 is stored. The time is stored before
        // the action runs, so it is stored even if the action throws.
        if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > intervalMillis) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            action()
        }
    }

    override fun invoke() = runThrottled()
}
