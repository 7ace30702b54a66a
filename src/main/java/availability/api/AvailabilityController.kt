/*
 * A contract for reading the current availability type and for asking for it to be reloaded.
 */
package availability.api

import com.calnono.one.domain.type.operative.AvailabilityType

interface AvailabilityController {

	fun getAvailability(): AvailabilityType

	fun reload()
}
