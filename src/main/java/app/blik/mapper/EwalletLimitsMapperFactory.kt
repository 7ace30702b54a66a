/*
 * Dagger factory for EwalletLimitsMapper; the private constructor leaves INSTANCE as the single
 * factory, and get() and create() return a new mapper on each call.
 */
package app.blik.mapper

import annotations.MethodMarker
import dagger.internal.Factory

class EwalletLimitsMapperFactory private constructor() : Factory<EwalletLimitsMapper> {

    override fun get(): EwalletLimitsMapper = create()

    companion object {

        @JvmField
        val INSTANCE = EwalletLimitsMapperFactory()

        @MethodMarker
        @JvmStatic
        fun create(): EwalletLimitsMapper = EwalletLimitsMapper()

        @MethodMarker
        @JvmStatic
        fun getInstance(): EwalletLimitsMapperFactory = INSTANCE
    }
}
