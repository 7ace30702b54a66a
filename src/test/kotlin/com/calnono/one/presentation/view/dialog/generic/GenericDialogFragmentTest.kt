/*
 * Shows a GenericDialogFragment on a Robolectric FragmentActivity and checks the views it inflates
 * and how its positive button behaves. The helper commits the show right away and idles the main
 * looper so the view exists before it is read. The first test checks which text lands in which
 * view and which parts of the layout stay hidden. The second checks that a double click runs the
 * callback once and dismisses the dialog.
 */
package com.calnono.one.presentation.view.dialog.generic

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.activity.result.Ids
import com.calnono.one.presentation.view.button.DebouncingButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class GenericDialogFragmentTest {

    private fun show(dialog: GenericDialogFragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "generic")
        // show() only commits the transaction; executing pending transactions creates the dialog
        // and its view before requireView is called.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    @Test
    fun showsTextsAndPositiveButtonOfItsLayout() {
        val dialog = GenericDialogFragment().apply {
            setTitleText("Session expired")
            setDescriptionText("Log in again to continue")
            setPositiveText("Log in")
        }

        val root = show(dialog)

        assertTrue(dialog.dialog!!.isShowing)
        // The title goes to messageText and the description to titleText of the body layout.
        val title = root.findViewById<TextView>(Ids.messageText)
        assertEquals("Session expired", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Log in again to continue", root.findViewById<TextView>(Ids.titleText).text.toString())
        // No subtitle or icon was set, and both of these views are gone.
        assertEquals(View.GONE, root.findViewById<View>(Ids.subtitleText).visibility)
        assertEquals(View.GONE, root.findViewById<View>(Ids.iconImage).visibility)
        // Horizontal buttons: the positive action is on the tertiary button, the footer is shown.
        val positive = root.findViewById<DebouncingButton>(Ids.dialog_tertiary_button)
        assertEquals("Log in", positive.text.toString())
        assertEquals(View.VISIBLE, positive.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(Ids.dialog_footer_layout).visibility)
        // With only a positive text set, the extra layout stays hidden.
        assertEquals(View.GONE, root.findViewById<View>(Ids.dialog_extra_layout).visibility)
    }

    @Test
    fun positiveClickRunsCallbackOnceAndDismisses() {
        var calls = 0
        val dialog = GenericDialogFragment().apply {
            setTitleText("Delete")
            setPositiveText("Yes")
            // The callback only counts its runs.
            setPositiveCallback { calls++ }
        }
        val positive = show(dialog).findViewById<DebouncingButton>(Ids.dialog_tertiary_button)

        positive.performClick()
        // A second click inside the debounce time is dropped.
        positive.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, calls)
        // A positive click also dismisses the dialog, so the fragment is no longer added.
        assertFalse(dialog.isAdded)
    }
}
