/*
 * Stateless dagger Factory that builds a new LocationBasketMap on every get call.
 */
package app.mybusiness.rto

import dagger.internal.Factory

object LocationBasketMapProvider : Factory<LocationBasketMap> {

    @JvmStatic
    fun create() = this

    override fun get() = newInstance()

    @JvmStatic
    fun newInstance() = LocationBasketMap()

}
