/*
 * Stateless dagger Factory that creates a new LocationResolver on every get call.
 */
package app.mybusiness.rto

import dagger.internal.Factory

object LocationResolverProvider : Factory<LocationResolver> {

    @JvmStatic
    fun create() = this

    override fun get() = newInstance()

    @JvmStatic
    fun newInstance() = LocationResolver()

}
