/*
 * Supplies ElapsedClock readings from SystemClock.elapsedRealtime, milliseconds since boot
 * including deep sleep, so wall-clock changes do not affect them.
 */
package app.provider

import android.os.SystemClock
import com.calnono.one.pl.domain.session.ElapsedClock
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(
    scope = AppScope::class,
)
class SystemSessionClock : ElapsedClock {
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
