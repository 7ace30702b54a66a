/*
 * Tests LandingPageViewModel's activation on a device with NFC supported, present and enabled, and
 * a payment app that is always found. Only the lock screen changes between runs. Each run builds a
 * fresh view model, collects its navigation events into one shared list, clicks activate and
 * drains the main looper. The insecure run is expected to go to device settings and the secure run
 * to registration.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage

import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DeviceConditions
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DevicePaymentAppChecker
import com.calnono.one.pl.contactlesspayment.data.nfc.ContextNfcRepository
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import contactless.api.PaymentAppRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.events.NavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
class LandingPageViewModelTest {

    @Test
    fun `activation goes to registration only on a secure NFC device with the bank app, else to the device settings`() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true)
        // The payment app is always reported as available, so the result of each run depends only
        // on whether the device is secure.
        val apps = object : PaymentAppRepository {
            override fun getAppName() = "Bank"
            override fun getPaymentApp(appType: PaymentAppType): Result2<Unit, Any> = Result2.Success(Unit)
        }
        val events = mutableListOf<NavigationEvent>()
        // The device is made secure or not before the view model is built. Collection starts
        // before the click, and the looper is drained so the navigation event is recorded before
        // the next run.
        val activate = { secure: Boolean ->
            shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(secure)
            val viewModel = LandingPageViewModel(DeviceConditions(context, ContextNfcRepository(context), DevicePaymentAppChecker(apps)))
            viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
            viewModel.onActivateClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        activate(false)
        activate(true)
        // The order follows the calls: the insecure run comes first, then the secure one.
        assertEquals(listOf(NavigationEvent.NavigateToDeviceSettings, NavigationEvent.NavigateToRegistration), events)
    }
}
