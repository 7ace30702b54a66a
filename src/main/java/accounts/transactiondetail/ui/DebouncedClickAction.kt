package accounts.transactiondetail.ui

import android.os.SystemClock
import app.util.android.TimestampHolder

// Runs the action only if more than delayMillis passed since the last accepted click.
class DebouncedClickAction(private val delayMillis: Long, private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        val timeDifference = now - TimestampHolder.getTimestamp()
        // The check is strictly greater. With the last accepted click at 1000 ms, a click at 1450
        // is ignored and one at 1451 runs.
        if (timeDifference > delayMillis) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            action()
        }
    }
}
