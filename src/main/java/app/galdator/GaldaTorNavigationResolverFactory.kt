/*
 * Singleton Dagger Factory for GaldaTorNavigationResolver: getInstance returns this object, while
 * create and get each construct a new resolver.
 */
package app.galdator

import annotations.MethodMarker
import dagger.internal.Factory

object GaldaTorNavigationResolverFactory : Factory<GaldaTorNavigationResolver> {
    @MethodMarker
    @JvmStatic
    fun getInstance(): GaldaTorNavigationResolverFactory = this

    @MethodMarker
    @JvmStatic
    fun create(): GaldaTorNavigationResolver =
        GaldaTorNavigationResolver()

    override fun get(): GaldaTorNavigationResolver = create()
}
