/*
 * Dagger factory for CheckMapper: one shared factory object, and each get() or create() call
 * constructs a new mapper.
 */
package app.blik.mapper

import dagger.internal.Factory

class CheckMapperFactory private constructor() : Factory<CheckMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = CheckMapperFactory()

        @JvmStatic
        fun factory(): CheckMapperFactory = instance

        @JvmStatic
        fun create(): CheckMapper {
            return CheckMapper()
        }
    }
}
