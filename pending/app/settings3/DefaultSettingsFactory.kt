/*
 * Singleton Dagger factory object. create returns the object itself, and get builds a brand-new
 * DefaultSettings on every call through provideSettings, so instances are never reused here.
 */
package app.settings3

import annotations.MethodMarker
import dagger.internal.Factory

object DefaultSettingsFactory : Factory<DefaultSettings> {
    @JvmStatic
    @MethodMarker
    fun create(): DefaultSettingsFactory {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun provideSettings(): DefaultSettings {
        return DefaultSettings()
    }

    override fun get(): DefaultSettings {
        return provideSettings()
    }
}
