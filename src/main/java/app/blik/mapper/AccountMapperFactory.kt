/*
 * Dagger factory for AccountMapper; its private constructor leaves INSTANCE as the single factory,
 * while get() and create() build a new mapper on every call.
 */
package app.blik.mapper

import annotations.MethodMarker
import dagger.internal.Factory

class AccountMapperFactory private constructor() : Factory<AccountMapper> {

    override fun get(): AccountMapper = create()

    companion object {

        @JvmField
        val INSTANCE = AccountMapperFactory()

        @MethodMarker
        @JvmStatic
        fun create(): AccountMapper = AccountMapper()

        @MethodMarker
        @JvmStatic
        fun getInstance(): AccountMapperFactory = INSTANCE
    }
}
