/*
 * A Robolectric test shows the dialog over a host activity that records every DialogEvent it gets.
 * It then presses the positive button and checks that exactly one ButtonClickedEvent, naming that
 * button, arrived.
 */
package pl.britero.britero24.ui.advisoronline.advisorinstallapp

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import eu.pelravex.android.dialog.ButtonClickedEvent
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.DialogEventListener
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The adviser-app install dialog shows its content's title and buttons and reports the pressed button to its host. */
@RunWith(RobolectricTestRunner::class)
class AdviserInstallDialogFragmentTest {

    /**
     * The host implements DialogEventListener, and the dialog reports to it. The events list keeps
     * arrival order, so single() fails on zero events or on more than one.
     */
    class Host : FragmentActivity(), DialogEventListener {
        val events = mutableListOf<DialogEvent>()
        override fun onDialogEvent(event: DialogEvent, dialog: DialogFragment) {
            events.add(event)
        }
    }

    @Test
    fun pressedButtonIsReported() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val content = AlertDialogBuilder("Adviser online", null).setPositiveButton("Install").setNegativeButton("Later")
        val fragment = AdviserInstallDialogFragment.newInstance(content)
        fragment.show(host.supportFragmentManager, "adviser")
        // show() commits its transaction asynchronously, so the looper is idled before
        // fragment.dialog is read.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.dialog as AlertDialog
        assertEquals("Install", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles again so the event the click sends reaches the host before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DialogInterface.BUTTON_POSITIVE, (host.events.single() as ButtonClickedEvent).clickedButton)
    }
}
