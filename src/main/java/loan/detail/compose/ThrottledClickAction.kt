package loan.detail.compose

import android.os.SystemClock
import app.util.android.TimestampHolder

class ThrottledClickAction(
    private val delayMs: Long,
    private val action: () -> Unit,
) : () -> Unit {
    // Runs the action only when more than delayMs passed since the last recorded click
    fun runIfElapsed() {
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        // The comparison is strict, so a tap exactly delayMs after the last one is dropped.
        // elapsedRealtime ignores wall-clock changes.
        if (elapsedRealtime - TimestampHolder.getTimestamp() > delayMs) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            action()
        }
    }

    override fun invoke() = runIfElapsed()
}
