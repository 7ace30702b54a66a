/*
 * Dagger factory for EwalletSettingsMapper; the private constructor leaves INSTANCE as the single
 * factory, and get() and create() return a new mapper on each call.
 */
package app.blik.mapper

import annotations.MethodMarker
import dagger.internal.Factory

class EwalletSettingsMapperFactory private constructor() : Factory<EwalletSettingsMapper> {

    override fun get(): EwalletSettingsMapper = create()

    companion object {

        @JvmField
        val INSTANCE = EwalletSettingsMapperFactory()

        @MethodMarker
        @JvmStatic
        fun create(): EwalletSettingsMapper = EwalletSettingsMapper()

        @MethodMarker
        @JvmStatic
        fun getInstance(): EwalletSettingsMapperFactory = INSTANCE
    }
}
