/*
 * Runs the selected-payment-app use case for Google Pay against Robolectric's NFC and
 * card-emulation shadows. Each test turns on the NFC and host card emulation features and sets
 * which component is the default for the payment category. It then reads the single result:
 * Success(Unit) when the default is the Google Pay HCE service, otherwise a Failure carrying
 * AppIsNotSelected.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import androidx.test.core.app.ApplicationProvider
import app.contactless.nfc.NfcPaymentAvailabilityCheckerProvider
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import contactless.state.AppIsNotSelected
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCardEmulation

@RunWith(RobolectricTestRunner::class)
class VerifySelectedAppForPaymentUseCaseTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val wallet = ComponentName("com.google.android.gms", "com.google.android.gms.tapandpay.hce.service.TpHceService")

    /**
     * The checker comes from the provider given this context and adapter. The empty
     * DispatcherProvider object relies on the interface's own defaults, and single() needs exactly
     * one emission.
     */
    private fun verify(adapter: NfcAdapter?) = runBlocking {
        VerifySelectedAppForPaymentUseCase(
            NfcPaymentAvailabilityCheckerProvider.provideAvailabilityChecker(context, adapter),
            object : DispatcherProvider {}
        ).prepare(PaymentAppType.GOOGLE_PAY).single()
    }

    private fun adapter(): NfcAdapter {
        // Both features are set before getDefaultAdapter is called, so the shadowed device reports
        // NFC and host card emulation when the adapter is looked up.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        return NfcAdapter.getDefaultAdapter(context)
    }

    @Test
    fun theDefaultPaymentServiceIsVerified() {
        val adapter = adapter()
        ShadowCardEmulation.setDefaultServiceForCategory(wallet, CardEmulation.CATEGORY_PAYMENT)

        assertEquals(Result2.Success(Unit), verify(adapter))
    }

    @Test
    fun anotherDefaultNamesTheComponentToSelect() {
        val adapter = adapter()
        ShadowCardEmulation.setDefaultServiceForCategory(ComponentName("other.wallet", "other.wallet.Service"), CardEmulation.CATEGORY_PAYMENT)

        // The failure names the Google Pay component that should be chosen, not the other wallet
        // that is the current default.
        assertEquals(Result2.Failure(AppIsNotSelected(wallet.packageName, wallet.className)), verify(adapter))
    }
}
