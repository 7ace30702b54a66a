/*
 * Gives Dagger one shared, argument-free factory in which getInstance and INSTANCE are the same
 * object, and get() goes through createSearchImpl.
 */
package pG

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Stateless singleton factory. Each get() returns a new MelmeRenSearchImpl instance.
 */
class MelmeRenSearchImplFactory private constructor() : Factory<MelmeRenSearchImpl> {

    companion object {
        @JvmField
        val INSTANCE: MelmeRenSearchImplFactory = MelmeRenSearchImplFactory()

        @JvmStatic
        @MethodMarker
        fun getInstance(): MelmeRenSearchImplFactory {
            return INSTANCE
        }

        @JvmStatic
        @MethodMarker
        fun createSearchImpl(): MelmeRenSearchImpl {
            return MelmeRenSearchImpl()
        }
    }

    override fun get(): MelmeRenSearchImpl {
        return createSearchImpl()
    }
}
