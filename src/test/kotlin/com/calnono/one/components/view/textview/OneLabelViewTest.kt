/*
 * Builds a OneLabelView in a Robolectric activity, sets its state and action text, and reads the
 * icon and label through the view binding. This checks the visibility, clickability and enabled
 * flags for each state, and how an attribute integer maps to a state.
 */
package com.calnono.one.components.view.textview

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calnono.one.components.databinding.ViewOneLabelViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The helper state shows the help icon beside a clickable action; the counter state shows the
 * action text ("3/10") as plain text that takes no click.
 */
@RunWith(RobolectricTestRunner::class)
class OneLabelViewTest {

    private fun labelView(): OneLabelView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return OneLabelView(activity)
    }

    private val OneLabelView.views get() = ViewOneLabelViewBinding.bind(this)

    @Test
    fun helperStateShowsTheIconBesideAClickableAction() {
        val view = labelView()

        // No action text is set for the helper state, so only the icon's visibility and the
        // label's input flags are checked.
        view.state = OneLabelViewState.HELPER

        assertEquals(View.VISIBLE, view.views.iconImage.visibility)
        assertTrue(view.views.labelText.isClickable)
        assertTrue(view.views.labelText.isEnabled)
    }

    @Test
    fun counterStateShowsTheCountAsTextThatTakesNoClick() {
        val view = labelView()

        view.state = OneLabelViewState.COUNTER
        view.actionText = "3/10"

        assertEquals("3/10", view.views.labelText.text.toString())
        assertEquals(View.GONE, view.views.iconImage.visibility)
        assertFalse(view.views.labelText.isClickable)
        assertFalse(view.views.labelText.isEnabled)
    }

    @Test
    fun anUnknownAttributeValueHasNoState() {
        // According to these assertions, 2 maps to COUNTER, and a value with no matching state,
        // such as 7, yields null rather than a fallback state.
        assertEquals(null, OneLabelViewState.toEnum(7))
        assertEquals(OneLabelViewState.COUNTER, OneLabelViewState.toEnum(2))
    }
}
