package com.calnono.flame.components.view.v2.input.textinput

import app.date.formatCalendar
import java.util.Calendar

/**
 * Date text input state holder
 *
 * Shows the date passed as parameter onto a text input field
 */
class DateTextInputController : TextInputStateHolder() {
    /**
     * A null date clears the field to an empty string. forceUpdate is always true here.
     */
    fun setDate(date: Calendar?) {
        updateText(
            text = date?.formatCalendar().orEmpty(),
            forceUpdate = true,
        )
    }
}
