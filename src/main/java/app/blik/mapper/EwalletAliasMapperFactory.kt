/*
 * Dagger factory for EwalletAliasMapper; the private constructor leaves INSTANCE as the single
 * factory, and get() and create() return a new mapper on each call.
 */
package app.blik.mapper

import annotations.MethodMarker
import dagger.internal.Factory

class EwalletAliasMapperFactory private constructor() : Factory<EwalletAliasMapper> {

    override fun get(): EwalletAliasMapper = create()

    companion object {

        @JvmField
        val INSTANCE = EwalletAliasMapperFactory()

        @MethodMarker
        @JvmStatic
        fun create(): EwalletAliasMapper = EwalletAliasMapper()

        @MethodMarker
        @JvmStatic
        fun getInstance(): EwalletAliasMapperFactory = INSTANCE
    }
}
