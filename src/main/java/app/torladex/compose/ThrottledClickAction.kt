/*
 * Wraps the temporary-selection navigation in a click handler that drops repeats arriving too soon
 * after an accepted click.
 */
package app.torladex.compose

import android.os.SystemClock
import app.util.android.TimestampHolder

// Ignores clicks that arrive within throttleMs of the last accepted one.
class ThrottledClickAction(private val throttleMs: Long, private val temporarySelectionData: TemporarySelectionComposeData) : () -> Unit {
    override fun invoke() {
        val curTimeStamp = SystemClock.elapsedRealtime()
        // The last time is global in TimestampHolder. With throttleMs 450 and the last click at
        // 1000, a click at 1400 is dropped and one at 1451 passes.
        if (curTimeStamp - TimestampHolder.getTimestamp() > throttleMs) {
           TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            temporarySelectionData.goToTemporarySelection()
        }
    }
}
