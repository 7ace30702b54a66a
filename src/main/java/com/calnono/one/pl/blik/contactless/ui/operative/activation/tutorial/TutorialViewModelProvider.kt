/*
 * Builds TutorialViewModel instances for dependency injection. The instance get() pulls
 * DeviceConditions from the provider it holds and passes the result to createViewModel. The static
 * create only wraps a provider in a new factory.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial

import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DeviceConditions
import javax.inject.Provider

class TutorialViewModelProvider(
    private val deviceSettingsProvider: Provider<DeviceConditions>,
) : Factory<TutorialViewModel> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            deviceSettingsProvider: Provider<DeviceConditions>,
        ): TutorialViewModelProvider = TutorialViewModelProvider(deviceSettingsProvider)

        @MethodMarker
        fun createViewModel(deviceSettings: DeviceConditions): TutorialViewModel =
            TutorialViewModel(deviceSettings)
    }

    /**
     * The provider is asked on every call, so whether view models share one DeviceConditions
     * depends on how that provider is bound.
     */
    override fun get(): TutorialViewModel = createViewModel(
        deviceSettings = deviceSettingsProvider.get(),
    )
}
