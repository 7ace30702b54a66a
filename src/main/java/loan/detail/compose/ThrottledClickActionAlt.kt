package loan.detail.compose

import android.os.SystemClock
import app.util.android.TimestampHolder

class ThrottledClickActionAlt(
    private val delayMs: Long,
    private val action: () -> Unit,
) : () -> Unit {
    // Runs the action only when more than delayMs passed since the last recorded click
    fun runIfElapsed() {
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        // The timestamp is shared with ThrottledClickAction, so a click on either action restarts
        // the window for both.
        if (elapsedRealtime - TimestampHolder.getTimestamp() > delayMs) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            action()
        }
    }

    override fun invoke() = runIfElapsed()
}
