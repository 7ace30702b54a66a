/*
 * Dagger factory whose shared instance, reached via factory(), hands out a new
 * BlikBeforeLoginMapper on each get() or create() call.
 */
package app.blik.mapper

import dagger.internal.Factory

class BlikDataMapperFactory private constructor() : Factory<BlikBeforeLoginMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = BlikDataMapperFactory()

        @JvmStatic
        fun factory(): BlikDataMapperFactory = instance

        @JvmStatic
        fun create(): BlikBeforeLoginMapper {
            return BlikBeforeLoginMapper()
        }
    }
}
