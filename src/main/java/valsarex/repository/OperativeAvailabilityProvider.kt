package valsarex.repository

import com.calnono.one.domain.type.operative.AvailabilityType

/**
 * Provides information about the operative availability.
 */
interface OperativeAvailabilityProvider {

    fun isAvailable(): Boolean
    /**
     * refresh returns nothing, so updated availability must be read back through isAvailable or
     * getAvailabilityType.
     */
    fun refresh()

    fun getAvailabilityType(): AvailabilityType
}
