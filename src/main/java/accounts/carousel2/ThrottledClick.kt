/*
 * Wraps an event callback as a no-argument click handler. It sends AccountEvent.Default only when
 * more than throttleMillis have passed since the timestamp in the shared TimestampHolder, and it
 * then stores the current time.
 */
package accounts.carousel2

import accounts.AccountEvent
import android.os.SystemClock
import app.util.android.TimestampHolder

class ThrottledClick(
    private val throttleMillis: Long,
    private val onClick: (AccountEvent) -> Unit
) : () -> Unit {

    fun onThrottledClick() {
        val now = SystemClock.elapsedRealtime()
        if (now - TimestampHolder.getTimestamp() > throttleMillis) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            onClick(AccountEvent.Default)
        }
    }

    override fun invoke() {
        this.onThrottledClick()
    }

}
