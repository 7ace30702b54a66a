/*
 * Opens StatusWindowFragment through the LoopbackWindows rule and checks its message text, its
 * image resource and the host's result after confirm. newInstance(false, ...) picks the case the
 * test ties to R.drawable.ic_discard.
 */
package pl.britero.britero24.common.statusresolvers.window

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R

/** The status window gets its views through the application injector, shows the operation's message and answers OK on confirm. */
@RunWith(RobolectricTestRunner::class)
class StatusWindowFragmentTest {

    /**
     * The rule supplies the host activity and the loopback setup; show returns the activity that
     * holds the window.
     */
    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun showsTheFailureAndConfirmAnswersOk() {
        val window = StatusWindowFragment.newInstance(false, "Transfer rejected")
        val activity = windows.show(window)

        val root = window.requireView()
        assertEquals("Transfer rejected", root.findViewById<TextView>(R.id.status_message).text.toString())
        // createdFromResId on the drawable's shadow tells which resource the ImageView was given.
        assertEquals(R.drawable.ic_discard, shadowOf(root.findViewById<android.widget.ImageView>(R.id.status_image).drawable).createdFromResId)
        root.findViewById<Button>(R.id.confirm_button).performClick()
        // Confirm must set Activity.RESULT_OK on the host, read through its shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
