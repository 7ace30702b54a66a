/*
 * Builds DateInputInteractionInt directly, with maxDate and onSelectDate as the only settings that
 * vary or are checked. Its onTextChanged is called with a typed value, as the text field would
 * call it, and every date it selects is collected in picked.
 */
package com.calnono.flame.components.view.v2.input.textinput.dateinput

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** Typed date digits get their slashes back, and a date in range is reported to the screen. */
class DateInputInteractionIntTest {
    private val picked = mutableListOf<Calendar>()

    private fun interaction(maxDate: Calendar?) = DateInputInteractionInt(
        helpOnClick = null, textInputHandlerBehaviours = null, onFocusChanged = null, iconRightOnClick = null,
        minDate = null, maxDate = maxDate, onSelectDate = { picked += it }, controller = TextInputStateHolder(),
        onChangeText = null, interactionSource = MutableInteractionSource(), focusRequester = FocusRequester(),
    )

    @Test
    fun digitsAreMaskedAndTheDateIsReported() {
        // onTextChanged is nullable, so !! asserts that it is set. In "01022024" the first pair of
        // digits is the day and the second pair the month.
        val result = interaction(null).onTextChanged!!(TextFieldValue("01022024"))
        assertEquals("01/02/2024", result.text)
        // Calendar months start at 0, so 1 is February.
        assertEquals(listOf(2024 to 1), picked.map { it.get(Calendar.YEAR) to it.get(Calendar.MONTH) })
    }

    @Test
    fun aDateAfterMaxDateIsNotReported() {
        // clear() zeroes every field, so maxDate is midnight on 31 December 2023 (month 11) in the
        // default time zone. 1 February 2024 is after it.
        val maxDate = Calendar.getInstance().apply { clear(); set(2023, 11, 31) }
        interaction(maxDate).onTextChanged!!(TextFieldValue("01022024"))
        assertEquals(emptyList<Calendar>(), picked)
    }
}
