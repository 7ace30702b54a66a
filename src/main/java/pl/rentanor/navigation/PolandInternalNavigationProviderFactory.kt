/*
 * A Dagger Factory that builds a new PolandInternalNavigationProvider on every get(); the provider
 * needs no dependencies, so nothing has to be injected.
 */
package pl.rentanor.navigation

import dagger.internal.Factory
import annotations.MethodMarker

object PolandInternalNavigationProviderFactory : Factory<PolandInternalNavigationProvider> {
    @get:JvmStatic
    @get:MethodMarker
    val `instance`: PolandInternalNavigationProviderFactory
        get() {
            // Returns the object itself, so every caller shares the one factory.
            return this
        }

    @JvmStatic
    @MethodMarker
    fun createResolver(): PolandInternalNavigationProvider {
        return PolandInternalNavigationProvider()
    }

    override fun get(): PolandInternalNavigationProvider = createResolver()
}
