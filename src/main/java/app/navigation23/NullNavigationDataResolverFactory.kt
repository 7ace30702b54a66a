/*
 * Singleton Dagger factory for NullNavigationDataResolver. instance() returns this object, and
 * every get() or create() call builds a new resolver that returns only null.
 */
package app.navigation23

import annotations.MethodMarker
import dagger.internal.Factory

object NullNavigationDataResolverFactory :
    Factory<NavigationDataResolver.NullNavigationDataResolver> {

    override fun get(): NavigationDataResolver.NullNavigationDataResolver {
        return create()
    }

    @MethodMarker
    @JvmStatic
    fun instance(): NullNavigationDataResolverFactory = this

    @MethodMarker
    @JvmStatic
    fun create(): NavigationDataResolver.NullNavigationDataResolver {
        return NavigationDataResolver.NullNavigationDataResolver()
    }
}
