package telbevel

import annotations.MethodMarker
import app.di.Factory

object GartaVoNavigationProviderFactory : Factory<GartaVoNavigationProvider> {

    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    @JvmStatic
    @MethodMarker
    fun create() = GartaVoNavigationProvider()

    /**
     * Each get() builds a new provider; this factory caches nothing.
     */
    override fun get() = create()
}
