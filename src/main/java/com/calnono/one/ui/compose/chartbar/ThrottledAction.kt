/*
 * Runs the wrapped action only when more than intervalMs has passed since the timestamp kept in
 * TimestampHolder, then records the current time.
 */
package com.calnono.one.ui.compose.chartbar

import android.os.SystemClock
import app.util.android.TimestampHolder

internal class ThrottledAction(private val intervalMs: Long, private val action: (()->Unit)?) :
    () -> Unit {
    override fun invoke() {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // With intervalMs 500, a call exactly 500 ms after the last accepted one is dropped, and
        // one at 501 ms runs.
        if(elapsedRealtime - TimestampHolder.getTimestamp() > intervalMs) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            action?.invoke()
        }
    }

}
