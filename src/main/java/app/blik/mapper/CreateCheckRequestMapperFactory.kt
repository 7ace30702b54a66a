/*
 * Dagger factory for CreateCheckRequestMapper: the companion holds the single factory object
 * returned by factory(), and get() delegates to create(), which builds a new mapper each time.
 */
package app.blik.mapper

import dagger.internal.Factory

class CreateCheckRequestMapperFactory private constructor() : Factory<CreateCheckRequestMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = CreateCheckRequestMapperFactory()

        @JvmStatic
        fun factory(): CreateCheckRequestMapperFactory = instance

        @JvmStatic
        @JvmName("create")
        fun create(): CreateCheckRequestMapper {
            return CreateCheckRequestMapper()
        }
    }
}
