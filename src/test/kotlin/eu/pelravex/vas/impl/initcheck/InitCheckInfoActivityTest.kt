/*
 * Runs InitCheckInfoActivity under Robolectric, finds the dialog fragment it shows by its tag, and
 * drives the dialog's back and positive-button handling. The main looper is idled after each step
 * so that posted work finishes before the checks.
 */
package eu.pelravex.vas.impl.initcheck

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The init-check info screen shows the exit confirmation: back does not dismiss it, and its button closes the screen. */
@RunWith(RobolectricTestRunner::class)
class InitCheckInfoActivityTest {

    @Test
    fun theExitDialogIgnoresBackAndItsButtonFinishesTheScreen() {
        val controller = Robolectric.buildActivity(InitCheckInfoActivity::class.java)
        // An AppCompat theme is set on the activity before setup runs its creation.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        // A dialog fragment is shown through a fragment transaction that commits asynchronously,
        // so the looper must run before the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag(InitCheckInfoActivity.DIALOG_TAG) as DialogFragment).dialog as AlertDialog

        // Back is pressed on the dialog itself. The checks that follow require the dialog to stay
        // visible and the activity to keep running.
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)

        // Only the positive button is exercised, and its click is what must finish the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
