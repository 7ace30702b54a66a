/*
 * Dagger factory for ValidationPatternSettings: create hands back this object, and every get call
 * constructs a fresh instance via provideValidationSettings.
 */
package app.settings2

import annotations.MethodMarker
import dagger.internal.Factory

object ValidationPatternSettingsFactory : Factory<ValidationPatternSettings> {

    @JvmStatic
    @MethodMarker
    fun create(): ValidationPatternSettingsFactory = this

    @JvmStatic
    @MethodMarker
    fun provideValidationSettings(): ValidationPatternSettings = ValidationPatternSettings()

    override fun get(): ValidationPatternSettings = provideValidationSettings()
}
