/*
 * startCore builds a configuration with loopback addresses and every switch off except
 * protectedBroadcasts, creates the injection core from it and returns the core's external
 * communication API; dropCore undoes both after each test. System-wide broadcasts are read from
 * Robolectric's record of what the application sent, in-process ones through a Recorder registered
 * with LocalBroadcastManager. ShadowLooper.idleMainLooper runs queued deliveries before receivers
 * are checked. No action string is written here: each test takes the actions from the first
 * broadcasts recorded and compares later ones against them.
 */
package com.zennotor.vcc.android.communication

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.util.di.module.CoreModule
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.util.threading.ThrowableListener
import com.zennotor.vcc.android.rest.InteractionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * What the video SDK tells the hosting app through its core's external communication (broadcasts): a close is told
 * twice, first as the legacy result with its "result" extra (1 success, 0 error), then as the close's own action; each
 * broadcast goes system-wide and in-process; with protected broadcasts on, only receivers holding the package's
 * broadcast permission get the system-wide copy.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalAppBroadcastsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Receiver for the in-process manager; dropCore unregisters it after every test, which
     * LocalBroadcastManager ignores when it was never registered.
     */
    private val local = Recorder()

    private fun startCore(protectedBroadcasts: Boolean): ExternalAppCommunicationApi {
        val configuration = PelvitorConfiguration(
            libVersion = "1.0", serverAddress = "http://127.0.0.1/", serverWebSocketAddress = "ws://127.0.0.1/",
            interactionType = InteractionType.Video, enableNoWaitingChat = false, enableContinuousChat = false,
            entryType = "entry", subjectId = "subject", initParams = "", onlyTests = false, tryTcp = false,
            cvcSessionKey = "key", brokenTcp = false, brokenWebSocket = false, brokenHttpPolling = false,
            brokenWebrtcUdp = false, brokenWebrtcTls = false, brokenWebrtcTcp = false, cookieHashMap = null,
            userHash = null, allowNotification = null, externalInteractionToken = null, notificationConfiguration = null,
            webId = null, isAllowTrustAllCerts = false, isForceTls12 = false, isSslPinningEnabled = false,
            estimatedWaitingTime = 0L, marketingAgreementFlag = false, webRtcDisabledManually = false,
            useContinuousChatModel = false, aliveSessionServiceActive = false, protectedBroadcasts = protectedBroadcasts,
            overrideServerLogFlag = false, logTraceEnabledFlag = false, isBackButtonVisible = false,
            overrideToolbarTextValue = null, overridePdfSigningEnabled = false,
            askMicrophonePermissionDuringVerification = false, askCameraPermissionDuringVerification = false,
            disableFlavorVerification = false, invitationTokenEnabled = false)
        // Creates the process-wide core that getCoreComponent returns on the next line; the thread
        // factory's listener is a fake.
        InjectionCoreContext.create(CoreModule(app, InteractionConfig(configuration), SafeThreadFactory(fake<ThrowableListener>())))
        return InjectionCoreContext.getCoreComponent().externalAppCommunicationApi()
    }

    @After
    fun dropCore() {
        // The in-process manager is one instance for the whole process: leave no receiver in it.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(local)
        // Clears the core so the next startCore builds a new one with its own protectedBroadcasts
        // flag.
        InjectionCoreContext.setCoreComponent(null)
    }

    /**
     * A copy of the system-wide broadcasts in send order; the tests destructure it, so the order
     * matters.
     */
    private fun sent(): List<Intent> = shadowOf(app).broadcastIntents.toList()

    private class Recorder : BroadcastReceiver() {
        val actions = mutableListOf<String>()
        // Actions are kept in arrival order; an intent without an action fails the test through
        // !!.
        override fun onReceive(context: Context, intent: Intent) { actions += intent.action!! }
    }

    @Test
    fun aCloseIsToldAsTheLegacyResultThenAsItsOwnAction() {
        val api = startCore(protectedBroadcasts = false)

        api.broadcastClosedSuccessfully()
        // The first two recorded broadcasts are the legacy result and then the close; -1 as
        // default tells a missing extra apart from 0 or 1.
        val (result, closed) = sent()
        assertEquals(1, result.getIntExtra("result", -1))
        assertFalse(closed.hasExtra("result"))
        assertNotEquals(result.action, closed.action)

        // The same two reach the hosting app's in-process receivers too.
        LocalBroadcastManager.getInstance(app).registerReceiver(local, IntentFilter(result.action).apply { addAction(closed.action) })
        api.broadcastClosedSuccessfully()
        // In-process delivery is posted to the main looper, so it is run before reading the
        // recorder.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(result.action, closed.action), local.actions)

        // Cleared so the destructuring below sees only the error close's broadcasts.
        shadowOf(app).clearBroadcastIntents()
        api.broadcastClosedWithError()
        val (errorResult, closedWithError) = sent()
        // The error close reuses the legacy action with result 0 but has a close action of its
        // own.
        assertEquals(result.action, errorResult.action)
        assertEquals(0, errorResult.getIntExtra("result", -1))
        assertNotEquals(closed.action, closedWithError.action)
    }

    @Test
    fun withProtectedBroadcastsOnlyPermittedReceiversGetTheSystemWideCopy() {
        val api = startCore(protectedBroadcasts = true)
        api.broadcastMinimized()
        // single() also checks that one minimize sends exactly one system-wide broadcast.
        val minimized = sent().single().action
        val receiver = Recorder()
        // Registered system-wide while the app lacks the package's broadcast permission.
        app.registerReceiver(receiver, IntentFilter(minimized))

        api.broadcastMinimized()
        ShadowLooper.idleMainLooper()
        assertTrue(receiver.actions.isEmpty())

        // Granting that permission to the app lets the same receiver get the next broadcast.
        shadowOf(app).grantPermissions(app.packageName + ".vcc.communication.RECEIVE_BROADCASTS")
        api.broadcastMinimized()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(minimized), receiver.actions)
    }
}
