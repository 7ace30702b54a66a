/*
 * A Robolectric test shows PaymentUnavailableFragment, presets an OK result on its activity,
 * presses the exit button and checks that the result becomes canceled.
 */
package pl.britero.britero24.ui.hostcardemulator.info

import android.app.Activity
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R

/** The mobile-payment information windows: the exit button answers the window's caller with a cancel. */
@RunWith(RobolectricTestRunner::class)
class PaymentUnavailableFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun exitAnswersCancel() {
        val window = PaymentUnavailableFragment()
        val activity = windows.show(window)
        // The activity's result is canceled by default, so OK is preset first to show that the
        // exit really writes the cancel.
        activity.setResult(Activity.RESULT_OK)

        window.requireView().findViewById<android.widget.Button>(R.id.unavailable_exit_button).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
