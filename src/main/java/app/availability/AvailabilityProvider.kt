/*
 * Lets implementers expose an optional availability, with a fixed hidden fallback unless they
 * override it.
 */
package app.availability

import com.calnono.one.domain.type.operative.AvailabilityType

interface AvailabilityProvider {
    val availability: AvailabilityType?

    /**
     * Defaults to AvailabilityType.NOT_AVAILABLE_HIDDEN.
     */
    val defaultAvailability: AvailabilityType
        get() = AvailabilityType.NOT_AVAILABLE_HIDDEN
}
