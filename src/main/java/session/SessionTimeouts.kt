/*
 * Supplies fixed session times in milliseconds through TimeRange, derived from a 5-minute and a
 * 120-minute timeout.
 */
package session

import injection.config.AppScope
import app.timing.TimeRange
import com.squareup.anvil.annotations.ContributesBinding
import java.util.concurrent.TimeUnit

@AppScope
@ContributesBinding(AppScope::class)
class SessionTimeouts : TimeRange {
    private val shortTimeout = TimeUnit.MINUTES.toMillis(5)
    private val longTimeout = TimeUnit.MINUTES.toMillis(120)
    /**
     * 300000 − 30000 = 270000 ms, which is 30 seconds before the short timeout ends.
     */
    private val refreshTimeout = shortTimeout - TimeUnit.SECONDS.toMillis(30)

    override val startTime get() = refreshTimeout
    override val endTime get() = longTimeout
    override val duration get() = shortTimeout
}
