package com.zennotor.vcc.android.receivers

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.pl.helpcenter.ui.feature.screensharing.ScreenSharingAlertDialogActivity
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.rest.VccSessionDTO
import com.zennotor.vcc.shared.communication.proxies.startLoopbackCore
import com.zennotor.vcc.shared.communication.proxies.stopLoopbackCore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The video SDK's screen-sharing receiver that the manifest declares, reached the way the retail app reaches it, with
 * the SDK's core started over a stand-in service on loopback: the help center's end-of-sharing confirmation names the
 * receiver, which tells the service that the customer's sharing stopped.
 */
@RunWith(RobolectricTestRunner::class)
class VccManifestReceiversTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    @Before
    fun startCore() {
        startLoopbackCore(app, server)
        InjectionCoreContext.getCoreComponent().sessionObject().init(VccSessionDTO().apply {
            setSessionId("S-1")
            setClientIsAuthenticated(false)
            setAbsoluteExpirationTimeUtc(null)
        })
    }

    @After
    fun stop() {
        stopLoopbackCore(server)
    }

    /** The SDK's work runs on worker threads that hand results to the main looper: turn it until [poll] answers. */
    private fun <T> whileMainLooperTurns(poll: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            poll()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun confirmingTheEndOfSharingInTheHelpCenterTellsTheServiceTheSharingStopped() {
        server.enqueue(MockResponse().setBody("{}"))
        val intent = Intent(app, ScreenSharingAlertDialogActivity::class.java)
            .setAction("SCREEN_SHARING_CONFIRMATION_ACTION")
        Robolectric.buildActivity(ScreenSharingAlertDialogActivity::class.java, intent).setup()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val request = whileMainLooperTurns { server.takeRequest(20, TimeUnit.MILLISECONDS) }!!
        assertEquals("/Services/RestApiService.svc/execute/ClientScreenSharing/NotifyScreenSharingStateChange", request.path)
        // The serialized argument carries ClientScreenShareStatus.Stopped, which travels as "2".
        val argument = request.body.readUtf8().replace("\\", "")
        assertTrue(argument, argument.contains("\"Status\":\"2\""))
    }
}
