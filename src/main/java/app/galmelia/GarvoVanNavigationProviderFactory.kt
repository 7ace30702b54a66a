/*
 * Serves as a singleton factory for GarvoVanNavigationProvider. create returns the object itself,
 * and get() builds a new provider on every call.
 */
package app.galmelia

import annotations.MethodMarker
import dagger.internal.Factory

object GarvoVanNavigationProviderFactory :
    Factory<GarvoVanNavigationProvider> {

    @JvmStatic
    @MethodMarker
    fun create(): GarvoVanNavigationProviderFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): GarvoVanNavigationProvider =
        GarvoVanNavigationProvider()

    override fun get(): GarvoVanNavigationProvider {
        return newInstance()
    }
}
