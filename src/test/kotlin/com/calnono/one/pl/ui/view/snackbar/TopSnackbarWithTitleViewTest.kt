/*
 * Builds the titled top snackbar as an activity's content, registers it in WeakSnackbarHolder and
 * shows a title and a message through the view the holder returns. The test expects the view to
 * become visible with each text in its own TextView.
 */
package com.calnono.one.pl.ui.view.snackbar

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.snackbar.holder.WeakSnackbarHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.LayoutIds

// Needs the resources rebuilt: top_snackbar_with_title_layout.xml's root is now <merge>.
@RunWith(RobolectricTestRunner::class)
class TopSnackbarWithTitleViewTest {

    @Test
    fun showsTheTitleInTheTitleTextAndTheMessageInTheMessageText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val snackbar = TopSnackbarWithTitleView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(snackbar)
        // The !! expects getSnackbarView to return the view just set, which the local snackbar and
        // the activity still reference.
        val holder = WeakSnackbarHolder()
        holder.setSnackbarView(snackbar)

        holder.getSnackbarView()!!.show("Card blocked", "Your card was blocked for online payments")

        assertEquals(View.VISIBLE, snackbar.visibility)
        assertEquals("Card blocked", snackbar.findViewById<TextView>(LayoutIds.snackbarTitleText).text.toString())
        assertEquals(
            "Your card was blocked for online payments",
            snackbar.findViewById<TextView>(LayoutIds.snackbarMessageText).text.toString()
        )
    }
}
