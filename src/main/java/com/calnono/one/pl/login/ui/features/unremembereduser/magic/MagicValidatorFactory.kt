/*
 * Supplies MagicValidatorImpl for Dagger: there is one shared factory object, but each get() or
 * create() call returns a fresh validator.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import dagger.internal.Factory

internal class MagicValidatorFactory private constructor() :
    Factory<MagicValidatorImpl> {
    override fun get(): MagicValidatorImpl {
        return MagicValidatorImpl()
    }

    companion object {
        /**
         * The single factory that factory() returns.
         */
        val instance = MagicValidatorFactory()

        @JvmStatic
        fun factory(): MagicValidatorFactory {
            return instance
        }

        @JvmStatic
        fun create(): MagicValidatorImpl {
            return MagicValidatorImpl()
        }
    }
}
