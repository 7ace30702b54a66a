/*
 * Shows ShowRootFragment in the LoopbackWindows host and walks through its three controls in
 * order. Ticking the checkbox stores a flag in PrefferProvider's preferences, the helpline button
 * starts a dial intent, and close leaves the host finishing. Close is clicked last, after the
 * other effects have been checked.
 */
package pl.britero.britero24.root.window

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import pl.britero.britero24.system.PrefferProvider
import unnamed.DontShowAgainPreferences

/** The rooted-device warning shows its texts, keeps "don't show again" in the preferences, dials the helpline and closes. */
@RunWith(RobolectricTestRunner::class)
class ShowRootFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun warningKeepsTheChoiceDialsTheHelplineAndCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permission and device id are set before the window is shown, for code that reads the
        // phone's id while building it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setDeviceId("356938035643809")
        // Arguments are in newInstance order; the asserts show that the last one becomes the
        // title_view text, the second the message, and the sixth the number dialled.
        val window = ShowRootFragment.newInstance("Root", "This device is rooted.", "Don't show again", "Call us", "Close", "800100200", "Security")
        val activity = windows.show(window)
        val view = window.requireView()

        assertEquals("Security", view.findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals("This device is rooted.", view.findViewById<TextView>(R.id.message_view).text.toString())
        // performClick toggles the box; the next assert expects the choice to be written at once
        // as the string "true" under DONT_SHOW_AGAIN_KEY.
        view.findViewById<CheckBox>(R.id.dont_show_again_checkbox).performClick()
        assertEquals("true", app.getSharedPreferences(PrefferProvider.PREFFER_TAG, Context.MODE_PRIVATE)
            .getString(DontShowAgainPreferences.DONT_SHOW_AGAIN_KEY, null))

        view.findViewById<Button>(R.id.call_helpline_button).performClick()
        // nextStartedActivity removes and returns the oldest intent started through the
        // application context; if the button started nothing it is null and the next line throws.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number goes into a tel: URI with ACTION_DIAL, which opens the dialer without placing
        // the call.
        assertEquals("tel:800100200", dial.dataString)

        view.findViewById<Button>(R.id.close_button).performClick()
        // Close must leave the host activity finishing.
        assertTrue(activity.isFinishing)
    }
}
