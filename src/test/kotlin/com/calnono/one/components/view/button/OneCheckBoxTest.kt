/*
 * Builds a OneCheckBox inside a Robolectric activity and reaches its inner check box through the
 * view binding. It then checks what a click and the DISABLE_SELECTED state do to the checked flag,
 * the callback, the content description, the accessibility state description and the enabled flag.
 */
package com.calnono.one.components.view.button

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.calnono.one.components.databinding.CustomCheckboxViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A tap on the check box reports the new value and switches the description and the announced
 * state; the disabled-selected state shows a checked box that takes no input.
 */
@RunWith(RobolectricTestRunner::class)
class OneCheckBoxTest {

    private fun checkBox(): OneCheckBox {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return OneCheckBox(activity).apply {
            checkedContentDescription = "Selected"
            uncheckedContentDescription = "Not selected"
        }
    }

    /**
     * Binding to the already inflated custom view looks its child up by id rather than inflating a
     * second layout.
     */
    private val OneCheckBox.box get() = CustomCheckboxViewBinding.bind(this).checkBox

    @Test
    fun tapReportsTheNewValueAndSwitchesDescriptionAndState() {
        val view = checkBox()
        val reported = mutableListOf<Boolean>()
        view.onCheckedAction = { reported += it }

        view.box.performClick()

        assertEquals(listOf(true), reported)
        assertTrue(view.isChecked)
        assertEquals("Selected", view.box.contentDescription)
        // The state description is compared with the component's checked-state string resource,
        // read through the view's own context so the same resources are used.
        assertEquals(view.context.getString(app.resources5.ResourceIds2.checkboxChecked), ViewCompat.getStateDescription(view.box))
    }

    @Test
    fun disabledSelectedStateShowsACheckedBoxThatTakesNoInput() {
        val view = checkBox()

        view.state = OneCheckBoxState.DISABLE_SELECTED

        assertTrue(view.isChecked)
        assertFalse(view.box.isEnabled)
    }
}
