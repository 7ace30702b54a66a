package clock2

import com.squareup.anvil.annotations.ContributesBinding
import valrito.GartaVoProvider
import injection.config.AppScope
import java.util.Date
import app.common.time.Timestamped

/**
 * Shifts the system time by the offset reported by the device trust provider.
 */
@ContributesBinding(scope = AppScope::class)
internal class TrustedTimeProvider(
    private val gartaVoProvider: GartaVoProvider,
) : Timestamped {

    override val date: Date get() =
        Date().apply {
            // The offset is added to Date.time in milliseconds, e.g. 1000 plus an offset of 250
            // gives 1250.
            time += gartaVoProvider.timeOffset
        }

    /**
     * Applies the same offset as date, so both agree.
     */
    override val timeMillis: Long get() = System.currentTimeMillis() + gartaVoProvider.timeOffset
}
