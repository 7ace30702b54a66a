/*
 * Dagger factory for SetPinResponseMapper: a single factory object is reachable via instance or
 * factory(), and get() delegates to create(), which returns a new mapper each time.
 */
package app.blik.mapper

import dagger.internal.Factory

class SetPinResponseMapperFactory private constructor() : Factory<SetPinResponseMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = SetPinResponseMapperFactory()

        @JvmStatic
        fun factory(): SetPinResponseMapperFactory = instance

        @JvmStatic
        @JvmName("create")
        fun create(): SetPinResponseMapper {
            return SetPinResponseMapper()
        }
    }
}
