/*
 * Attaches SimpleTooltipContentFragment to an activity with arguments built by newArguments and
 * reads its view once commitNow has run.
 */
package com.calnono.one.pl.ui.view.tooltip

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import resources.LayoutIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The tooltip content shows the title and the message it was given, and hides the bottom image
 * when there is none.
 */
@RunWith(RobolectricTestRunner::class)
class SimpleTooltipContentFragmentTest {

    @Test
    fun showsTitleAndMessageWithoutAnImage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SimpleTooltipContentFragment().apply {
            // The last argument is passed as null, and the test expects tooltipIcon to be gone as
            // a result.
            arguments = SimpleTooltipContentFragment.newArguments(activity, "Card limits", "Set them in settings", null)
        }
        // commitNow runs the transaction at once, so requireView below has a view to return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val root = fragment.requireView()
        // The title lands in descriptionText and the message in tooltipMessageText.
        assertEquals("Card limits", root.findViewById<TextView>(LayoutIds.descriptionText).text.toString())
        assertEquals("Set them in settings", root.findViewById<TextView>(LayoutIds.tooltipMessageText).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(LayoutIds.tooltipIcon).visibility)
    }
}
