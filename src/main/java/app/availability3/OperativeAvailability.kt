/*
 * Exposes an availability type; the nested implementation is contributed to AppScope through
 * Anvil, so injection supplies it wherever OperativeAvailability is requested.
 */
package app.availability3

import injection.config.AppScope
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding

interface OperativeAvailability {
    val availability: AvailabilityType

    @AppScope @ContributesBinding(AppScope::class)
    class OperativeAvailabilityImpl: OperativeAvailability {
        override val availability: AvailabilityType
            get() = TODO("Not yet implemented")
    }
}
