/*
 * Dagger factory for PubKeyMapper: the one factory object is shared through instance and
 * factory(), and each get() or create() builds a new mapper.
 */
package app.blik.mapper

import dagger.internal.Factory

class PubKeyMapperFactory private constructor() : Factory<PubKeyMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = PubKeyMapperFactory()

        @JvmStatic
        fun factory(): PubKeyMapperFactory = instance

        @JvmStatic
        fun create(): PubKeyMapper {
            return PubKeyMapper()
        }
    }
}
