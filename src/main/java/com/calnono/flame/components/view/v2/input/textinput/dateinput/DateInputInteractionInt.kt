/*
 * Connects a date text field to TextInputInteraction. Every text change goes through
 * formatDateInput, whose return value becomes the field's new value. That function puts the
 * separators back, lets onChangeText adjust the result, then validates and parses it. It calls
 * onSelectDate only when the text gives a date inside minDate and maxDate.
 */
package com.calnono.flame.components.view.v2.input.textinput.dateinput

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import inputvalidation.CurrencyModel2 as TextInputHandlerBehavioursContract
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import app.date.parseDate
import app.date.today
import java.util.Calendar
import data.result.Result2
import app.validation.date.validateDateRange

data class DateInputInteractionInt(
    override val helpOnClick: (() -> Unit)?,
    override var textInputHandlerBehaviours: TextInputHandlerBehavioursContract?,
    override val onFocusChanged: ((Boolean) -> Unit)?,
    override val iconRightOnClick: (() -> Unit)?,
    private val minDate: Calendar?,
    private val maxDate: Calendar?,
    private val onSelectDate: ((calendar: Calendar) -> Unit)?,
    private val controller: TextInputStateHolder,
    private var onChangeText: ((TextFieldValue) -> TextFieldValue)?,
    override var showError: Boolean = true,
    override val interactionSource: MutableInteractionSource,
    override val focusRequester: FocusRequester,
) : TextInputInteraction(
    onTextChanged = { textFieldValue ->
        formatDateInput(onChangeText, minDate, maxDate, onSelectDate, textFieldValue)
    },
    textInputController = controller
) {
    companion object {
        /**
         * Puts the '/' separators back into the typed text and reports the date
         * once it is valid and within the allowed range.
         */
        private fun formatDateInput(
            onChangeText: ((TextFieldValue) -> TextFieldValue)?,
            minDate: Calendar?,
            maxDate: Calendar?,
            onSelectDate: ((calendar: Calendar) -> Unit)?,
            value: TextFieldValue,
        ): TextFieldValue {
            // Existing slashes are stripped first so that retyping or deleting never doubles a
            // separator; for example, "12/0" becomes "120" and then "12/0" again.
            val text = value.run {
                text.filter { it != '/' }
            }.let { StringBuilder(it) }
            // The slash positions are checked in order, so the second insert counts the first one;
            // for example, "12032024" becomes "12/032024" and then "12/03/2024".
            if (text.length > 2) text.insert(2, "/")
            if (text.length > 5) text.insert(5, "/")
            // The text is capped at 10 characters and the caret is placed at the end of the built
            // text, so an edit in the middle moves the cursor to the end.
            var newValue = TextFieldValue(
                text = text.toString().take(10),
                selection = TextRange(text.length)
            )
            // onChangeText receives the already formatted value, and its return replaces that
            // value for both the validation and the result.
            onChangeText?.let { newValue = it(newValue) }
            // An exception from validating or parsing is swallowed, and the formatted text is
            // still returned.
            try {
                // The range is checked twice: once by validateDateRange and again with before and
                // after, so a date equal to minDate or maxDate is accepted.
                if (validateDateRange(minDate, maxDate, newValue.text) is Result2.Success) {
                    val calendar = today().apply {
                        time = newValue.text.parseDate()
                    }
                    if ((minDate == null || !calendar.before(minDate)) && (maxDate == null || !calendar.after(maxDate))) {
                        onSelectDate?.invoke(calendar)
                    }

                }
            } catch (_: Exception) {
                // Text that can't be parsed as a date is not reported
            }
            return newValue
        }
    }
}
