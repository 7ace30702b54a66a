/*
 * Singleton Dagger factory for NullNavigationResolver. instance() returns the object itself, and
 * get() and create() each build a new resolver with no state.
 */
package app.navigation23

import annotations.MethodMarker
import dagger.internal.Factory

object NavigationResolverFactory : Factory<NavigationResolver.NullNavigationResolver> {

    override fun get(): NavigationResolver.NullNavigationResolver {
        return create()
    }

    @MethodMarker
    @JvmStatic
    fun instance(): NavigationResolverFactory = this

    @MethodMarker
    @JvmStatic
    fun create(): NavigationResolver.NullNavigationResolver {
        return NavigationResolver.NullNavigationResolver()
    }
}
