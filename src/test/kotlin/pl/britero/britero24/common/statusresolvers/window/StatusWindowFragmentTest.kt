package pl.britero.britero24.common.statusresolvers.window

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R

/** The status window gets its views through the application injector, shows the operation's message and answers OK on confirm. */
@RunWith(RobolectricTestRunner::class)
class StatusWindowFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun showsTheFailureAndConfirmAnswersOk() {
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = StatusWindowFragment.newInstance(false, "Transfer rejected")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val root = window.requireView()
        assertEquals("Transfer rejected", root.findViewById<TextView>(R.id.status_message).text.toString())
        assertEquals(R.drawable.ic_discard, shadowOf(root.findViewById<android.widget.ImageView>(R.id.status_image).drawable).createdFromResId)
        root.findViewById<Button>(R.id.confirm_button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
