/*
 * Starts ShowRootActivity with a RootData and a RootSnackBarView.Purpose in its intent extras. It
 * checks that the hosted fragment's texts come from the UNKNOWN_SOURCES group of that data. Every
 * text in RootData is distinct, so picking the wrong one among the Rooted, Sources and Both groups
 * shows up as a mismatch.
 */
package pl.britero.britero24.root.window

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import pl.britero.britero24.root.RootSnackBarView
import unnamed.RootData

/** The full-screen warning shows the message and subtitle of the case it is opened for. */
@RunWith(RobolectricTestRunner::class)
class ShowRootActivityTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun theUnknownSourcesCaseShowsItsTexts() {
        // Fourteen strings in the order RootData's constructor takes them: three groups of title,
        // message and subtitle, then the remaining texts and a number.
        val data = RootData("Rooted", "Root message", "Root subtitle", "Sources", "Sources message", "Sources subtitle",
            "Both", "Both message", "Both subtitle", "More", "Do not show again", "Call us", "Close", "800100100")
        // The extras use the literal keys ROOT_DATA_TAG and MESSAGE_PURPOSE_TAG, which the
        // activity must read under the same names.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ShowRootActivity::class.java)
            .putExtra("ROOT_DATA_TAG", data)
            .putExtra("MESSAGE_PURPOSE_TAG", RootSnackBarView.Purpose.UNKNOWN_SOURCES)
        val activity = Robolectric.buildActivity(ShowRootActivity::class.java, intent).setup().get()
        // Idling lets the fragment transaction and view setup finish before the view is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is found by ROOT_ACTIVITY_TAG; !! fails the test if the activity did not
        // add it.
        val view = activity.supportFragmentManager.findFragmentByTag(ShowRootActivity.ROOT_ACTIVITY_TAG)!!.requireView()
        assertEquals("Sources message", view.findViewById<TextView>(R.id.message_view).text.toString())
        // title_view shows the group's subtitle text, not its title "Sources".
        assertEquals("Sources subtitle", view.findViewById<TextView>(R.id.title_view).text.toString())
        // The close button's label comes from the data's "Close" text.
        assertEquals("Close", view.findViewById<TextView>(R.id.close_button).text.toString())
    }
}
