/*
 * Dagger factory for PolishLocaleSettings: create returns this object, and each get call builds a
 * new instance through provideSettings.
 */
package app.settings2

import annotations.MethodMarker
import dagger.internal.Factory

object PolishLocaleSettingsFactory : Factory<PolishLocaleSettings> {

    @JvmStatic
    @MethodMarker
    fun create(): PolishLocaleSettingsFactory = this

    @JvmStatic
    @MethodMarker
    fun provideSettings(): PolishLocaleSettings = PolishLocaleSettings()

    override fun get(): PolishLocaleSettings = provideSettings()
}
