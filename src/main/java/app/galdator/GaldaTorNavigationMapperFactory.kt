/*
 * Singleton Dagger Factory for GaldaTorNavigationMapper: getInstance returns this object, while
 * create and get each construct a new mapper.
 */
package app.galdator

import annotations.MethodMarker
import dagger.internal.Factory

object GaldaTorNavigationMapperFactory : Factory<GaldaTorNavigationMapper> {
    @MethodMarker
    @JvmStatic
    fun getInstance(): GaldaTorNavigationMapperFactory = this

    @MethodMarker
    @JvmStatic
    fun create(): GaldaTorNavigationMapper =
        GaldaTorNavigationMapper()

    override fun get(): GaldaTorNavigationMapper = create()
}
