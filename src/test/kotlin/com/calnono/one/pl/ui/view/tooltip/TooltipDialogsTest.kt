/*
 * Opens a tooltip from TooltipDialogs.createTooltip against an anchor view and inspects the
 * resulting CustomTooltipDialogFragment. openTooltip builds a fresh activity, shows the dialog,
 * then runs pending transactions and main-looper work so both the dialog and its content fragment
 * have views. The tests then read the texts, check the close icon's visibility and check whether a
 * click removes the dialog.
 */
package com.calnono.one.pl.ui.view.tooltip

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnono.one.presentation.view.dialog.tooltip.CustomTooltipDialogFragment
import resources.LayoutIds
import app.activity.result.Ids
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A tooltip opened from an anchor shows its title and message in the dialog, and its close icon
 * dismisses it; without the close option the icon is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class TooltipDialogsTest {

    private fun openTooltip(showClose: Boolean): Pair<FragmentActivity, CustomTooltipDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val anchor = View(activity)
        // The anchor gets a fixed 40 by 40 size inside a frame that becomes the activity's
        // content.
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 40, 40) })
        // The cast fails the test if createTooltip returns any other dialog type.
        val dialog = TooltipDialogs.createTooltip(anchor, "Card limits", "Set them in settings", showClose)
            as CustomTooltipDialogFragment
        dialog.show(activity.supportFragmentManager, "tooltip")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return activity to dialog
    }

    @Test
    fun showsContentAndClosesFromTheIcon() {
        val (_, dialog) = openTooltip(showClose = true)
        assertTrue(dialog.requireDialog().isShowing)
        val content = dialog.contentFragment.requireView()
        assertEquals("Card limits", content.findViewById<TextView>(LayoutIds.descriptionText).text.toString())
        assertEquals("Set them in settings", content.findViewById<TextView>(LayoutIds.tooltipMessageText).text.toString())

        // The close icon is looked up in the dialog's own view, by a different id than the
        // content's tooltipIcon.
        val close = dialog.requireView().findViewById<View>(Ids.tooltip_icon)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        ShadowLooper.idleMainLooper()
        // isAdded being false means the click dismissed the dialog and the fragment manager
        // removed it.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun closeIconHiddenWithoutCloseOption() {
        val (_, dialog) = openTooltip(showClose = false)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(Ids.tooltip_icon).visibility)
    }
}
