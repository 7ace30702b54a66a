package app.mybusiness.rto

import injection.config.Factory

object LocationBasketMapProvider : Factory<LocationBasketMap> {

    @JvmStatic
    fun create() = this

    /**
     * Builds a new map on every call, while create() returns the shared provider object.
     */
    override fun get() = newInstance()

    @JvmStatic
    fun newInstance() = LocationBasketMap()

}
