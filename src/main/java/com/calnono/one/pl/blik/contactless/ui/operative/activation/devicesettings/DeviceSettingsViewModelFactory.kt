/*
 * Dagger-style factory for DeviceSettingsViewModel. Each get() pulls a DeviceConditions and a
 * PaymentAppRepository from their providers and builds a new view model through newInstance.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings

import javax.inject.Provider
import dagger.internal.Factory
import contactless.api.PaymentAppRepository

class DeviceSettingsViewModelFactory(
    private val deviceSettingsProvider: Provider<DeviceConditions>,
    private val selectedPaymentAppRepositoryProvider: Provider<PaymentAppRepository>
) : Factory<DeviceSettingsViewModel> {
    /**
     * Whether repeated get() calls share dependency instances depends on the providers' scopes,
     * not on this class.
     */
    override fun get(): DeviceSettingsViewModel =
        newInstance(deviceSettingsProvider.get(), selectedPaymentAppRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(
            deviceSettingsProvider: Provider<DeviceConditions>,
            selectedPaymentAppRepositoryProvider: Provider<PaymentAppRepository>
        ): DeviceSettingsViewModelFactory = DeviceSettingsViewModelFactory(
            deviceSettingsProvider, selectedPaymentAppRepositoryProvider
        )

        // Direct construction for callers that already hold both dependencies.
        @JvmStatic
        fun newInstance(
            deviceSettings: DeviceConditions,
            selectedPaymentAppRepository: PaymentAppRepository
        ): DeviceSettingsViewModel = DeviceSettingsViewModel(
            deviceSettings, selectedPaymentAppRepository
        )
    }
}
