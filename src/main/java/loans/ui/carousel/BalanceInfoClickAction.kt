package loans.ui.carousel

import android.os.SystemClock
import app.util.android.TimestampHolder

// Ignores clicks that come within [interval] milliseconds of the last accepted one
class BalanceInfoClickAction(private val interval: Long, private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        throttledInvoke()
    }

    fun throttledInvoke() {
        val now = SystemClock.elapsedRealtime()
        when {
            // Strictly greater: a tap exactly interval ms after the last accepted one is dropped.
            // The timestamp is shared with HelpIconClickAction.
            now - TimestampHolder.getTimestamp() > interval -> {
                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                onClick()
            }
        }
    }
}
