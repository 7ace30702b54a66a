/*
 * Singleton Factory whose get() and create() return a new GartaVoNavigationProvider on each call;
 * getInstance() returns the object itself.
 */
package telbevel

import annotations.MethodMarker
import dagger.internal.Factory

object GartaVoNavigationProviderFactory : Factory<GartaVoNavigationProvider> {

    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    @JvmStatic
    @MethodMarker
    fun create() = GartaVoNavigationProvider()

    override fun get() = create()
}
