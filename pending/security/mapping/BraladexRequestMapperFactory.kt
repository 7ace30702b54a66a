package security.mapping

import dagger.internal.Factory
import annotations.MethodMarker

/**
 * One shared factory instance, but get() returns a new BraladexRequestMapper on each call.
 */
class BraladexRequestMapperFactory private constructor() : Factory<BraladexRequestMapper> {
    override fun get(): BraladexRequestMapper {
        return create()
    }

    companion object {
        @JvmField
        val instance = BraladexRequestMapperFactory()

        @MethodMarker
        @JvmStatic
        fun getInstance() = instance

        @MethodMarker
        @JvmStatic
        fun create() = BraladexRequestMapper()
    }
}
