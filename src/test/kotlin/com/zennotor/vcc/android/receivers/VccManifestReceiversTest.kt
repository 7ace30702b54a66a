/*
 * Starts the SDK core through InjectionCoreContext with a configuration whose REST address is a
 * local MockWebServer, and gives it a session before each test. The test launches the help
 * center's screen-sharing dialog activity with the confirmation action and presses the dialog's
 * positive button. It then turns the main looper until the server has received a request, and
 * checks the request's path and that its body carries Status "2". Teardown drops the core
 * component and stops the server, so no test reuses either.
 */
package com.zennotor.vcc.android.receivers

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.calnono.one.pl.helpcenter.ui.feature.screensharing.ScreenSharingAlertDialogActivity
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.util.di.module.CoreModule
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.util.threading.ThrowableListener
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.VccSessionDTO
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
    /**
     * Receives the SDK's REST calls and answers each with the next enqueued response.
     */
    private val server = MockWebServer()

    /**
     * Only serverAddress varies; the other positional values are fixed, including the Video
     * interaction type.
     */
    private fun configuration(serverAddress: String) = PelvitorConfiguration(
        "1.0", serverAddress, "ws://127.0.0.1/", InteractionType.Video, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, null, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false
    )

    @Before
    fun startCore() {
        // Must start before server.url is read, since the URL needs the bound port.
        server.start()
        // The core component must exist before sessionObject() is called below.
        InjectionCoreContext.create(CoreModule(app, InteractionConfig(configuration(server.url("/").toString())),
            SafeThreadFactory(fake<ThrowableListener>())))
        // Session S-1, with an unauthenticated client and no absolute expiry.
        InjectionCoreContext.getCoreComponent().sessionObject().init(VccSessionDTO().apply {
            setSessionId("S-1")
            setClientIsAuthenticated(false)
            setAbsoluteExpirationTimeUtc(null)
        })
    }

    @After
    fun stop() {
        // Clearing the component makes the next test's startCore build a new core instead of
        // reusing this one.
        InjectionCoreContext.setCoreComponent(null)
        server.shutdown()
    }

    /** The SDK's work runs on worker threads that hand results to the main looper: turn it until [poll] answers. */
    private fun <T> whileMainLooperTurns(poll: () -> T?): T? {
        // 30 s upper bound; on timeout the helper returns null and the caller's !! fails the test.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on the main looper, which the test has to run itself, so
            // results handed back from worker threads are processed.
            shadowOf(Looper.getMainLooper()).idle()
            poll()?.let { return it }
            // Gives worker threads time to progress between polls.
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun confirmingTheEndOfSharingInTheHelpCenterTellsTheServiceTheSharingStopped() {
        // The one queued reply, an empty JSON object, answers the notification call.
        server.enqueue(MockResponse().setBody("{}"))
        val intent = Intent(app, ScreenSharingAlertDialogActivity::class.java)
            .setAction("SCREEN_SHARING_CONFIRMATION_ACTION")
        // setup() takes the activity through create, start and resume, after which its dialog is
        // the latest one shown.
        Robolectric.buildActivity(ScreenSharingAlertDialogActivity::class.java, intent).setup()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Each poll waits at most 20 ms for a request and returns null if none came, so the looper
        // keeps turning between polls.
        val request = whileMainLooperTurns { server.takeRequest(20, TimeUnit.MILLISECONDS) }!!
        assertEquals("/Services/RestApiService.svc/execute/ClientScreenSharing/NotifyScreenSharingStateChange", request.path)
        // The serialized argument carries ClientScreenShareStatus.Stopped, which travels as "2".
        val argument = request.body.readUtf8().replace("\\", "")
        // Backslashes are stripped first, so the check matches whether the argument is plain JSON
        // or JSON escaped inside a string.
        assertTrue(argument, argument.contains("\"Status\":\"2\""))
    }
}
