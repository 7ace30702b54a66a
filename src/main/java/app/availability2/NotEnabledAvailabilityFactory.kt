/*
 * Dagger factory singleton for NotEnabledAvailability: create() returns the object itself, and
 * every get() builds a new instance with no dependencies.
 */
package app.availability2

import app.availability2.AvailabilityProvider.NotEnabledAvailability
import dagger.internal.Factory

object NotEnabledAvailabilityFactory : Factory<NotEnabledAvailability> {
    override fun get(): NotEnabledAvailability = createNotEnabledAvailability()

    @JvmStatic
    fun create(): NotEnabledAvailabilityFactory = this

    @JvmStatic
    fun createNotEnabledAvailability(): NotEnabledAvailability = NotEnabledAvailability()
}
