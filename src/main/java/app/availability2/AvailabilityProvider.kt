/*
 * Supplies an AvailabilityType; the default implementation bound in AppScope has no dependencies
 * and returns NOT_ENABLED on every call.
 */
package app.availability2

import injection.config.AppScope
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

interface AvailabilityProvider {
    fun getAvailability(): AvailabilityType

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class NotEnabledAvailability @Inject constructor() : AvailabilityProvider {
        override fun getAvailability(): AvailabilityType =
            AvailabilityType.NOT_ENABLED
    }
}
