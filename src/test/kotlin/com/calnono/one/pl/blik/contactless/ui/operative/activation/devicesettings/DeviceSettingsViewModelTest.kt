/*
 * Tests DeviceSettingsViewModel on a device that is secure and has NFC on. A fake payment-app
 * repository succeeds only once selected is true, and only for one payment-app type. The test
 * checks the device twice. The first check, before selected is set, is expected to leave the state
 * on the payment-app condition without emitting an event. The second, after selected is set, is
 * expected to emit IsMet.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings

import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.contactless.check.DevicePaymentAppAvailability
import app.core.result.Result2
import com.calnono.one.pl.contactlesspayment.data.nfc.ContextNfcRepository
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import contactless.api.PaymentAppRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
class DeviceSettingsViewModelTest {

    @Test
    fun `with a secure device and NFC on, the bank payment app decides whether activation may go on`() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true)
        // Controls whether the fake repository reports the bank's payment app as chosen; it is
        // flipped between the two checks.
        var selected = false
        val apps = object : PaymentAppRepository {
            override fun getAppName() = "Bank"
            // Any other app type, or an unselected app, gets a failure, so payment-app
            // availability is the only unmet condition.
            override fun getPaymentApp(appType: PaymentAppType): Result2<Unit, Any> =
                if (selected && appType == PaymentAppType.SANTANDER) Result2.Success(Unit) else Result2.Failure("other app")
        }
        val viewModel = DeviceSettingsViewModel(DeviceConditions(context, ContextNfcRepository(context), DevicePaymentAppChecker(apps)), apps)
        val events = mutableListOf<DeviceSettingsViewModel.Event>()
        // Main.immediate runs the collector right away when the caller is already on the main
        // thread, so collection is live before the first check.
        val screen = CoroutineScope(Dispatchers.Main.immediate)
        screen.launch { viewModel.events.collect { events += it } }

        viewModel.checkDeviceCondition()
        // Checked without draining the looper, so the state change must already be visible when
        // checkDeviceCondition returns.
        assertTrue(viewModel.state.value.deviceSettingCondition is DevicePaymentAppAvailability)

        selected = true
        viewModel.checkDeviceCondition()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling ends the collector coroutine once the events have been read.
        screen.cancel()
        // A single event across both checks shows that the first, unmet check emitted nothing.
        assertEquals(listOf(DeviceSettingsViewModel.Event.IsMet), events)
    }
}
