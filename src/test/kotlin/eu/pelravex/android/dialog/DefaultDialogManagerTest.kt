/*
 * Shows a dialog through the manager and sends it a positive-button answer before any listener
 * exists. It then registers two listeners under the same tag. A single delivery in total shows
 * that the held answer is handed over once and not kept for the next listener.
 */
package eu.pelravex.android.dialog

import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legacy dialogs' manager: an answer given before the screen registers its listener (e.g. after a restart) is held and delivered once it does. */
@RunWith(RobolectricTestRunner::class)
class DefaultDialogManagerTest {

    @Test
    fun anAnswerWithoutAListenerIsHeldUntilOneRegisters() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each Runnable given to this lambda runs at once on the calling thread.
        val manager = DefaultDialogManager(activity.supportFragmentManager) { it.run() }
        val dialog = DialogFragment()
        manager.showDialog("confirm", dialog, null)
        // Commits the show transaction so the manager finds the dialog under its tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.isDialogAdded("confirm"))

        val answer = ButtonClickedEvent(DialogInterface.BUTTON_POSITIVE)
        manager.onDialogEvent(answer, dialog)
        val seen = mutableListOf<DialogEvent>()
        manager.registerListener("confirm") { event, _ -> seen += event }
        manager.registerListener("confirm") { event, _ -> seen += event }
        // Two registrations but one event: the second listener gets nothing.
        assertEquals(listOf<DialogEvent>(answer), seen)
    }
}
