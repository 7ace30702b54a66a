package pl.britero.britero24.ui.hostcardemulator.info

import android.app.Activity
import android.os.Looper
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R

/** The mobile-payment information windows: the exit button answers the window's caller with a cancel. */
@RunWith(RobolectricTestRunner::class)
class PaymentUnavailableFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun exitAnswersCancel() {
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = PaymentUnavailableFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        activity.setResult(Activity.RESULT_OK)

        window.requireView().findViewById<android.widget.Button>(R.id.unavailable_exit_button).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
