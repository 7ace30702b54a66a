/*
 * Singleton Dagger factory for NullNavigationOptionResolver. instance() returns this object, and
 * every get() or create() call builds a new resolver whose resolveOption returns only null.
 */
package app.navigation23

import annotations.MethodMarker
import dagger.internal.Factory

object NullNavigationOptionResolverFactory :
    Factory<NavigationOptionResolver.NullNavigationOptionResolver> {

    override fun get(): NavigationOptionResolver.NullNavigationOptionResolver {
        return create()
    }

    @MethodMarker
    @JvmStatic
    fun instance(): NullNavigationOptionResolverFactory = this

    @MethodMarker
    @JvmStatic
    fun create(): NavigationOptionResolver.NullNavigationOptionResolver {
        return NavigationOptionResolver.NullNavigationOptionResolver()
    }
}
