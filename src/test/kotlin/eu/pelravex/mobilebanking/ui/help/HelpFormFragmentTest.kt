/*
 * Checks that the help window asks the controller for the NF package of the page id it was given
 * and shows the help text from the answer. The server is started and wired into the application
 * injector before each test and shut down after it. The answer is queued before the window is
 * attached, so it is there when the window sends its request.
 */
package eu.pelravex.mobilebanking.ui.help

import android.os.Looper
import android.widget.TextView
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import eu.pelravex.mobilebanking.R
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
import android.os.Bundle

/** The help window asks for the information package (NF) of the screen it was opened for (its page id) and shows its text. */
@RunWith(RobolectricTestRunner::class)
class HelpFormFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun showsTheHelpOfTheScreenItWasOpenedFor() {
        // The answer's ID 30 matches the page id passed as PARAMETR; C1 holds the text the window
        // must show.
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><NF><ID>30</ID><INF><R><A>1</A><C0>Card history</C0><C1>Pull down to refresh.</C1></R></INF></NF></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = HelpFormFragment().apply { arguments = Bundle().apply { putString("PARAMETR", "30") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Waits up to ten seconds for the request; the body must name the NF package and page 30.
        val request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(request, request.contains("<id>NF</id>") && request.contains("30"))
        // Only C1 is checked; the C0 headline is not asserted here.
        assertEquals("Pull down to refresh.", (window.findView(R.id.message_dialog_content_text) as TextView).text.toString())
    }
}
