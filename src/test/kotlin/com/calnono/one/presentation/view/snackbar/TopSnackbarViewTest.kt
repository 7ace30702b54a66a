/*
 * Checks the top snackbar view. After being added to an activity it stays GONE until shown.
 * SnackbarHolder hands back the same instance it was given, so calling show through the holder
 * makes this view visible, puts the message in its text view and shows its icon.
 */
package com.calnono.one.presentation.view.snackbar

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.activity.result.Ids
import app.snackbar.SnackbarHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopSnackbarViewTest {

    @Test
    fun startsHiddenAndShowsTheMessageOfItsLayoutThroughTheHolder() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val snackbar = TopSnackbarView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(snackbar)
        assertEquals(View.GONE, snackbar.visibility)

        // The holder is new, so the snackbar it returns can only be the one set on the next line.
        val holder = SnackbarHolder()
        holder.setSnackbar(snackbar)
        holder.getSnackbar()!!.show("Transfer sent")

        assertSame(snackbar, holder.getSnackbar())
        assertEquals(View.VISIBLE, snackbar.visibility)
        assertEquals("Transfer sent", snackbar.findViewById<TextView>(Ids.top_snackbar_message).text.toString())
        assertEquals(View.VISIBLE, snackbar.findViewById<View>(Ids.top_snackbar_icon).visibility)
    }
}
