package com.calnono.one.components.view.input.date

import resources.R
import ui.resources2.ColorIds

/**
 * The states of the date input. Each gives whether the input takes taps and focus, the text
 * colour, the container's background drawable and the calendar icon's tint (colour resources).
 * value follows the declaration order, as the sample screen's state list does.
 */
enum class OneInputDateState(
    val value: Int,
    val isEnabled: Boolean,
    val isFocusable: Boolean,
    val colorText: Int,
    val background: Int,
    val imageTint: Int
) {
    DEFAULT(0, true, true, ColorIds.enabledText, R.drawable.one_input_select_background, ColorIds.enabledText),
    FOCUSED(1, true, true, ColorIds.enabledText, R.drawable.one_input_select_background_focused, ColorIds.enabledText),
    DISABLED(2, false, false, ColorIds.disabledText, R.drawable.one_input_select_background_disabled, ColorIds.disabledText);

    companion object {
        /**
         * The state with this value, or null for a value no state has.
         */
        fun fromValue(value: Int): OneInputDateState? = entries.firstOrNull { it.value == value }
    }
}
