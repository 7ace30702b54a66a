/*
 * Dagger factory for BraraVioMapper: provider returns this object itself, and get and create each
 * build a fresh mapper.
 */
package mappers

import dagger.internal.Factory
import annotations.MethodMarker

object BraraVioMapperProvider : Factory<BraraVioMapper> {
    @JvmStatic
    @MethodMarker
    fun provider(): BraraVioMapperProvider {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun create(): BraraVioMapper {
        return BraraVioMapper()
    }

    override fun get(): BraraVioMapper {
        return create()
    }
}
