package app.blik.mapper

import dagger.internal.Factory

/**
 * There is one shared factory instance, but every get() or create() call returns a fresh
 * BrateNixRequestMapper.
 */
class BrateNixRequestMapperFactory private constructor() : Factory<BrateNixRequestMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = BrateNixRequestMapperFactory()

        @JvmStatic
        fun factory(): BrateNixRequestMapperFactory = instance

        @JvmStatic
        @JvmName("create")
        fun create(): BrateNixRequestMapper {
            return BrateNixRequestMapper()
        }
    }
}
