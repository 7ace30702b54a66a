/*
 * Throttles the next-arrow click the same way. It fires onClickNextArrow only when more than
 * intervalMs has passed since the shared TimestampHolder time.
 */
package com.calnono.one.ui.compose.chartbar

import android.os.SystemClock
import app.util.android.TimestampHolder

internal class ThrottledSecondAction(
    private val intervalMs: Long,
    private val interaction: ChartBarInteraction
) : () -> Unit {
    override fun invoke() {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (elapsedRealtime - TimestampHolder.getTimestamp() > intervalMs) {
            // The time is stored before the null check, so a missing callback still starts a new
            // wait.
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            interaction.onClickNextArrow?.invoke()
        }
    }
}
