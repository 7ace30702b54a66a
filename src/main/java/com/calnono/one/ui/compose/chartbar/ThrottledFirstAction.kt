/*
 * Throttles the previous-arrow click. It fires onClickPreviousArrow only when more than intervalMs
 * has passed since the last accepted call recorded in TimestampHolder.
 */
package com.calnono.one.ui.compose.chartbar

import android.os.SystemClock
import app.util.android.TimestampHolder

internal class ThrottledFirstAction(
    private val intervalMs: Long,
    private val interaction: ChartBarInteraction
) : () -> Unit {
    override fun invoke() {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The timestamp is shared with ThrottledAction and ThrottledSecondAction, so an accepted
        // call in any of them restarts the wait for all.
        if (elapsedRealtime - TimestampHolder.getTimestamp() > intervalMs) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            interaction.onClickPreviousArrow?.invoke()
        }
    }
}
