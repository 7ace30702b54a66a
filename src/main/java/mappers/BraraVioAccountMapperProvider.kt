/*
 * Dagger factory for BraraVioAccountMapper: provider returns this singleton object, and get
 * delegates to create, which builds a new mapper on every call.
 */
package mappers

import dagger.internal.Factory
import annotations.MethodMarker

object BraraVioAccountMapperProvider : Factory<BraraVioAccountMapper> {
    @JvmStatic
    @MethodMarker
    fun provider(): BraraVioAccountMapperProvider {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun create(): BraraVioAccountMapper {
        return BraraVioAccountMapper()
    }

    override fun get(): BraraVioAccountMapper {
        return create()
    }
}
