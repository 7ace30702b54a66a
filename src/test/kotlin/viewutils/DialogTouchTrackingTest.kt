/*
 * Shows a TouchTrackingDialog over an activity set up by Robolectric, sends the dialog one touch
 * and counts how often the activity's onUserInteraction runs.
 */
package viewutils

import android.os.SystemClock
import android.view.MotionEvent
import com.calnono.one.components.view.loader.dialog.TouchTrackingDialog
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.calnono.one.pl.app.R

/**
 * A touch in the loading dialog counts as user interaction with the activity that shows it (where
 * the private area reschedules the session timeout).
 */
@RunWith(RobolectricTestRunner::class)
class DialogTouchTrackingTest {

    /**
     * Counts onUserInteraction calls.
     */
    class CountingActivity : FragmentActivity() {
        var interactions = 0
        override fun onUserInteraction() {
            interactions++
        }
    }

    private fun touch(): MotionEvent {
        val now = SystemClock.uptimeMillis()
        // A single down event at (1, 1) whose down and event times are both now; the last argument
        // is the meta state.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
    }

    @Test
    fun touchInTheLoadingDialogReachesTheActivity() {
        val activity = Robolectric.buildActivity(CountingActivity::class.java).setup().get()
        val dialog = TouchTrackingDialog(activity, R.style.Theme_AppCompat_Light_Dialog)
        dialog.setContentView(android.widget.FrameLayout(activity))
        dialog.show()

        dialog.dispatchTouchEvent(touch())

        // One touch gives exactly one interaction.
        assertEquals(1, activity.interactions)
    }
}
