/*
 * Dagger factory for TimeoutSettings: create returns this object, and each get builds a new
 * instance through provideTimeoutSettings.
 */
package app.settings2

import annotations.MethodMarker
import dagger.internal.Factory

object TimeoutSettingsFactory : Factory<TimeoutSettings> {

    @JvmStatic
    @MethodMarker
    fun create(): TimeoutSettingsFactory = this

    @JvmStatic
    @MethodMarker
    fun provideTimeoutSettings(): TimeoutSettings = TimeoutSettings()

    override fun get(): TimeoutSettings = provideTimeoutSettings()
}
