/*
 * A factory that creates NfcPaymentAvailabilityChecker from a Context and an NfcAdapter, both
 * taken from their providers on each get call.
 */
package app.contactless.nfc

import android.content.Context
import android.nfc.NfcAdapter
import dagger.internal.Factory
import javax.inject.Provider

internal class NfcPaymentAvailabilityCheckerProvider(
    private val contextProvider: Provider<Context>,
    private val nfcAdapterProvider: Provider<NfcAdapter>,
) : Factory<NfcPaymentAvailabilityChecker> {
    override fun get(): NfcPaymentAvailabilityChecker {
        // Every call builds a new checker, because nothing is cached in this factory.
        return provideAvailabilityChecker(contextProvider.get(), nfcAdapterProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            nfcAdapterProvider: Provider<NfcAdapter>,
        ): NfcPaymentAvailabilityCheckerProvider {
            return NfcPaymentAvailabilityCheckerProvider(contextProvider, nfcAdapterProvider)
        }

        @JvmStatic
        fun provideAvailabilityChecker(context: Context, nfcAdapter: NfcAdapter?): NfcPaymentAvailabilityChecker {
            return NfcPaymentAvailabilityChecker(context, nfcAdapter)
        }
    }
}
