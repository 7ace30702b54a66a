package loans.ui.carousel

import android.os.SystemClock
import app.util.android.TimestampHolder

// Ignores clicks that come within [interval] milliseconds of the last accepted one
class HelpIconClickAction(private val interval: Long, private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        throttledInvoke()
    }

    fun throttledInvoke() {
        val now = SystemClock.elapsedRealtime()
        when {
            // elapsedRealtime is monotonic, so clock changes don't affect the window. The same
            // timestamp also throttles the balance info button.
            now - TimestampHolder.getTimestamp() > interval -> {
                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                onClick()
            }
        }
    }
}
