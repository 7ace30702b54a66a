/*
 * Singleton Factory for BlikNavigationProvider. instance returns this object, and both get and
 * create build a new provider.
 */
package app.blik.navigation

import annotations.MethodMarker
import dagger.internal.Factory

object BlikNavigationProviderFactory : Factory<BlikNavigationProvider> {
    override fun get(): BlikNavigationProvider = create()

    @JvmStatic
    @MethodMarker
    fun instance(): BlikNavigationProviderFactory = this

    @JvmStatic
    @MethodMarker
    fun create(): BlikNavigationProvider = BlikNavigationProvider()
}
