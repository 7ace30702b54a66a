/*
 * Supplies PelbeDexAccountMapper to Dagger through one shared factory object whose get() delegates
 * to createMapper.
 */
package pI

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Stateless singleton factory. Every get() creates a new PelbeDexAccountMapper.
 */
class PelbeDexAccountMapperFactory private constructor() : Factory<PelbeDexAccountMapper> {

    companion object {
        @JvmField
        val INSTANCE: PelbeDexAccountMapperFactory = PelbeDexAccountMapperFactory()

        @JvmStatic
        @MethodMarker
        fun getInstance(): PelbeDexAccountMapperFactory {
            return INSTANCE
        }

        @JvmStatic
        @MethodMarker
        fun createMapper(): PelbeDexAccountMapper {
            // The mapper takes no constructor arguments, so this factory needs no providers.
            return PelbeDexAccountMapper()
        }
    }

    override fun get(): PelbeDexAccountMapper {
        return createMapper()
    }
}
