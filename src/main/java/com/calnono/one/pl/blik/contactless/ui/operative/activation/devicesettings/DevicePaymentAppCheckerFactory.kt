/*
 * Dagger-style factory for DevicePaymentAppChecker: create() keeps the repository provider, and
 * each get() resolves it and builds a new checker through newInstance.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings

import javax.inject.Provider
import dagger.internal.Factory
import contactless.api.PaymentAppRepository

class DevicePaymentAppCheckerFactory(
    private val provider: Provider<PaymentAppRepository>
) : Factory<DevicePaymentAppChecker> {
    /**
     * The provider is queried on every call and is not cached here.
     */
    override fun get(): DevicePaymentAppChecker = newInstance(provider.get())

    companion object {
        @JvmStatic
        fun create(provider: Provider<PaymentAppRepository>): DevicePaymentAppCheckerFactory =
            DevicePaymentAppCheckerFactory(provider)

        @JvmStatic
        fun newInstance(selectedPaymentAppRepository: PaymentAppRepository): DevicePaymentAppChecker =
            DevicePaymentAppChecker(selectedPaymentAppRepository)

    }

}
