/*
 * Turns onEvent into a plain function-typed click handler that throttles ShowTotalBalanceInfo
 * events.
 */
package accounts.carousel2

import accounts.AccountEvent
import android.os.SystemClock
import app.util.android.TimestampHolder

// Ignores clicks that arrive within intervalMs of the last accepted one
class ThrottledClickAction(
    private val intervalMs: Long,
    private val onEvent: (AccountEvent) -> Unit
) : () -> Unit {

    fun invokeThrottled() {
        val t = SystemClock.elapsedRealtime()
        // The comparison is strictly greater: with 450 ms and a last accepted time of 1000, a
        // click at 1450 is dropped and one at 1451 passes.
        if (t - TimestampHolder.getTimestamp() > intervalMs) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            onEvent(AccountEvent.ShowTotalBalanceInfo)
        }
    }

    override fun invoke() = invokeThrottled()
}
