/*
 * Hands out DefaultCardFilterMapper objects through one shared factory, building a new mapper on
 * each get() call.
 */
package app.cards.filter

import dagger.internal.Factory

class DefaultCardFilterMapperFactory private constructor() :
    Factory<DefaultCardFilterMapper> {

    override fun get(): DefaultCardFilterMapper = provideMapper()

    companion object {
        // Created once when the companion initialises, and provideFactory returns this same
        // object.
        @JvmField
        val instance: DefaultCardFilterMapperFactory = DefaultCardFilterMapperFactory()

        @JvmStatic
        fun provideFactory(): DefaultCardFilterMapperFactory = instance

        @JvmStatic
        fun provideMapper(): DefaultCardFilterMapper = DefaultCardFilterMapper()
    }
}
