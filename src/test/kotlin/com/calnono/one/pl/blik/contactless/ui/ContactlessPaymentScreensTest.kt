/*
 * A MainScope shared by every collector is cancelled after each test. The record extension appends
 * every value, from any flow, to one list, so the asserted order spans all the screens involved.
 * The main looper is drained with idle, or advanced by set amounts of virtual time with idleFor,
 * so that delayed closes can be checked to the millisecond.
 */
package com.calnono.one.pl.blik.contactless.ui

import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.result.Result2
import app.sca2.PelmeVoStateSource
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.contactless.ui.biometric_auth.BiometricAuthActivityViewModel
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DeviceConditions
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DevicePaymentAppChecker
import com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial.TutorialViewModel
import com.calnono.one.pl.blik.contactless.ui.transaction.error.TransactionErrorViewModel
import com.calnono.one.pl.blik.contactless.ui.transaction.success.TransactionSuccessViewModel
import com.calnono.one.pl.blik.contactless.ui.transaction.taponterminal.TransactionTapOnTerminalViewModel
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.ResetLastPaymentTimestampUseCaseFactory
import com.calnono.one.pl.contactlesspayment.data.nfc.ContextNfcRepository
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import contactless.api.PaymentAppRepository
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.NavigationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

/**
 * The contactless BLIK payment's screens: the tutorial's activation goes to registration only on a device that meets
 * every condition; a confirmed fingerprint clears the last payment's time before the payment's status is shown; the
 * success screen closes itself after 4 s, the error and tap-on-terminal screens after 8 s.
 */
@RunWith(RobolectricTestRunner::class)
class ContactlessPaymentScreensTest {

    /**
     * Cancelled in tearDown, which stops every collector started through record.
     */
    private val scope = MainScope()
    private val events = mutableListOf<Any>()

    @After
    fun tearDown() = scope.cancel()

    /**
     * Starts collecting the flow in the shared scope, appending each value to events.
     */
    private fun <T : Any> Flow<T>.record() = onEach { events += it }.launchIn(scope)

    /**
     * idleFor moves the main looper's clock forward by the given time and runs every task that
     * falls due.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun theTutorialActivatesOnlyADeviceThatMeetsEveryCondition() {
        // NFC is reported as supported, present and enabled, and the payment app is always found,
        // so the lock screen is the only condition that changes between runs.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true)
        val apps = object : PaymentAppRepository {
            override fun getAppName() = "Bank"
            override fun getPaymentApp(appType: PaymentAppType): Result2<Unit, Any> = Result2.Success(Unit)
        }
        // The insecure device runs first, then the secure one. Each run uses a new view model but
        // the same list, so the expected order is device settings, then registration.
        for (secure in listOf(false, true)) {
            shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(secure)
            val viewModel = TutorialViewModel(DeviceConditions(context, ContextNfcRepository(context), DevicePaymentAppChecker(apps)))
            viewModel.actionFlow.record()
            viewModel.onActivateClicked()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf<Any>(NavigationEvent.NavigateToDeviceSettings, NavigationEvent.NavigateToRegistration), events)
    }

    @Test
    fun aConfirmedFingerprintClearsTheLastPaymentTimeThenShowsTheStatus() {
        val viewModel = BiometricAuthActivityViewModel(
            ResetLastPaymentTimestampUseCaseFactory.create(
                Provider { fake<PelmeVoStateSource> { name, args -> events += "$name ${args[0]}"; Unit } },
                Provider { UnconfinedIoDispatchers },
            ).get()
        )
        viewModel.events.record()
        viewModel.onAuthSuccess()
        shadowOf(Looper.getMainLooper()).idle()
        // The timestamp write is expected before the navigation event, which shows the reset
        // finishes before the status screen is requested.
        assertEquals(listOf<Any>("updateTimestamp 0", BiometricAuthActivityViewModel.Event.NavigateToTransactionStatus), events)
    }

    @Test
    fun theResultScreensCloseThemselvesAfterTheirTime() {
        // The success screen exposes its events through getEventFlow(); the other two use an
        // events property.
        val success = TransactionSuccessViewModel().apply { getEventFlow().record() }
        val error = TransactionErrorViewModel().apply { events.record() }
        val tap = TransactionTapOnTerminalViewModel().apply { events.record() }
        // All three timers start at the same virtual moment.
        success.closeScreenAfterDefaultTime()
        error.closeScreenAfterDefaultTime()
        tap.closeScreenAfterDefaultTime()

        // After 3999 ms nothing is due. One more millisecond reaches 4000 ms, where the success
        // screen closes.
        idleFor(3_999)
        assertEquals(emptyList<Any>(), events)
        idleFor(1)
        assertEquals(listOf<Any>(TransactionSuccessViewModel.Event.CloseModule), events)
        // The clock reaches 7999 ms and only the success close has been recorded. One more
        // millisecond reaches 8000 ms, where the error and tap screens both close, in the order
        // their timers were started.
        idleFor(3_999)
        assertEquals(1, events.size)
        idleFor(1)
        assertEquals(
            listOf<Any>(
                TransactionSuccessViewModel.Event.CloseModule,
                TransactionErrorViewModel.Event.CloseModule,
                TransactionTapOnTerminalViewModel.Event.CloseModule,
            ),
            events
        )
    }
}
