/*
 * Dagger-style factory that builds DeviceConditions from three providers. Each get() call draws a
 * context, an NFC repository and a payment-app checker from the providers and passes them to
 * newInstance. Every call therefore yields a new DeviceConditions with its own lazily built list
 * of checks.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings

import android.content.Context
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.pl.contactlesspayment.data.nfc.ContextNfcRepository

class DeviceConditionsFactory(
    private val contextProvider: Provider<Context>,
    private val nfcRepositoryProvider: Provider<ContextNfcRepository>,
    private val paymentAppCheckerProvider: Provider<DevicePaymentAppChecker>
) : Factory<DeviceConditions> {
    override fun get(): DeviceConditions = newInstance(
        contextProvider.get(), nfcRepositoryProvider.get(),
        paymentAppCheckerProvider.get()
    )

    companion object {
        // Only stores the providers, so nothing is resolved until get() runs.
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            nfcRepositoryProvider: Provider<ContextNfcRepository>,
            paymentAppCheckerProvider: Provider<DevicePaymentAppChecker>
        ): DeviceConditionsFactory = DeviceConditionsFactory(
            contextProvider, nfcRepositoryProvider,
            paymentAppCheckerProvider
        )

        // Constructs directly, skipping the providers.
        @JvmStatic
        fun newInstance(
            context: Context,
            nfcRepository: ContextNfcRepository,
            devicePaymentAppChecker: DevicePaymentAppChecker
        ): DeviceConditions = DeviceConditions(
            context, nfcRepository, devicePaymentAppChecker
        )
    }

}
