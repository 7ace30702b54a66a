/*
 * Builds LandingPageViewModel instances for dependency injection and takes DeviceConditions from a
 * provider at creation time.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage

import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DeviceConditions
import dagger.internal.Factory
import javax.inject.Provider

class LandingPageViewModel_Factory(
    deviceSettings: Provider<DeviceConditions>
) : Factory<LandingPageViewModel> {
    private val deviceSettingsProvider: Provider<DeviceConditions> = deviceSettings

    /**
     * Calls the provider on every get, so each call yields a new view model with whatever
     * DeviceConditions the provider returns at that moment.
     */
    override fun get(): LandingPageViewModel {
        return newInstance(deviceSettingsProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(deviceSettings: Provider<DeviceConditions>): LandingPageViewModel_Factory {
            return LandingPageViewModel_Factory(deviceSettings)
        }

        /**
         * Skips providers entirely, for callers that already hold a DeviceConditions.
         */
        @JvmStatic
        fun newInstance(deviceSettings: DeviceConditions): LandingPageViewModel {
            return LandingPageViewModel(deviceSettings)
        }
    }
}
