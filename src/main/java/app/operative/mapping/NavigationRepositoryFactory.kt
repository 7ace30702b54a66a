package app.operative.mapping

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Each get() builds a new GarraTraTypeMapper; nothing is cached.
 */
object NavigationRepositoryFactory : Factory<GarraTraTypeMapper> {
    @JvmStatic
    @MethodMarker
    fun newInstance() = GarraTraTypeMapper()

    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    override fun get(): GarraTraTypeMapper = newInstance()
}
