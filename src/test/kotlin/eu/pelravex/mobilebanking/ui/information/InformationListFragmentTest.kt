package eu.pelravex.mobilebanking.ui.information

import android.os.Looper
import android.view.View
import android.widget.TextView
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import eu.pelravex.mobilebanking.R
import java.util.concurrent.TimeUnit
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

/** The information window asks the controller for the information package (NF) and shows its headline and text. */
@RunWith(RobolectricTestRunner::class)
class InformationListFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun showsTheInformationTheServerSends() {
        server.enqueue(MockResponse().setBody(
            "<rt><h><s>Ok</s></h><NF><INF><R><A>1</A><C0>New tariff</C0><C1>Fees change on 1 May.</C1></R></INF></NF></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = InformationListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().contains("<id>NF</id>"))
        val text = window.findView(R.id.message_dialog_content_text) as TextView
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals("Fees change on 1 May.", text.text.toString())
        assertEquals("New tariff", activity.title.toString())
    }
}
