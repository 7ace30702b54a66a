/*
 * Singleton Dagger-style factory: getInstance returns the object itself, while get and create each
 * build a new mapper, which needs no dependencies.
 */
package app.presentation.poland

import dagger.internal.Factory
import annotations.MethodMarker

object PolandSelectionTypeMapperFactory : Factory<PolandSelectionTypeMapper> {
    override fun get(): PolandSelectionTypeMapper {
        return create()
    }

    @JvmStatic
    @MethodMarker
    fun create(): PolandSelectionTypeMapper {
        return PolandSelectionTypeMapper()
    }

    @JvmStatic
    @MethodMarker
    fun getInstance(): PolandSelectionTypeMapperFactory {
        return this
    }
}
