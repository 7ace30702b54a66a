package app.blik.mapper

import dagger.internal.Factory

/**
 * A single shared factory; each get() or create() call yields a new CheckParamsMapper.
 */
class CheckParamsMapperFactory private constructor() : Factory<CheckParamsMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = CheckParamsMapperFactory()

        @JvmStatic
        fun factory(): CheckParamsMapperFactory = instance

        @JvmStatic
        fun create(): CheckParamsMapper {
            return CheckParamsMapper()
        }
    }
}
