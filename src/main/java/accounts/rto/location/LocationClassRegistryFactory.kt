/*
 * Stateless Dagger factory object. create returns the object itself, and get builds a new
 * LocationClassRegistry on each call.
 */
package accounts.rto.location

import annotations.MethodMarker
import dagger.internal.Factory

object LocationClassRegistryFactory : Factory<LocationClassRegistry> {

    @JvmStatic
    @MethodMarker
    fun create(): LocationClassRegistryFactory = this

    @JvmStatic
    @MethodMarker
    fun provideRegistry() = LocationClassRegistry()

    override fun get() = provideRegistry()
}
