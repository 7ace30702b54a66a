package com.calnono.one.components.view.input

import resources.R
import ui.resources2.ColorIds

/**
 * The states an input view shows. value is the number the views' input_state attribute and the
 * sample screen's spinner positions carry (0 inactive, 1 focused, 2 error, 3 disabled, 4 warning,
 * in the order of the sample's OneInputIbanType/OneInputAmountType). Each state also gives the
 * container's background drawable and focusability, whether the text field is enabled and its
 * text and hint colours (colour resources).
 */
enum class OneInputState(
    val value: Int,
    val background: Int,
    val isFocusable: Boolean,
    val enabled: Boolean,
    val fontColor: Int,
    val hintTextColor: Int
) {
    INACTIVE(0, R.drawable.one_input_select_background, true, true, ColorIds.enabledText, R.color.one_input_hint),
    FOCUSED(1, R.drawable.one_input_select_background_focused, true, true, ColorIds.enabledText, R.color.one_input_hint),
    ERROR(2, R.drawable.one_input_select_background_error, true, true, ColorIds.enabledText, R.color.one_input_hint),
    DISABLED(3, R.drawable.one_input_select_background_disabled, false, false, ColorIds.disabledText, ColorIds.disabledText),
    WARNING(4, R.drawable.one_input_select_background_warning, true, true, ColorIds.enabledText, R.color.one_input_hint);

    companion object {
        /**
         * The state with this value, or null for a value no state has (callers fall back to
         * INACTIVE).
         */
        fun fromValue(value: Int): OneInputState? = entries.firstOrNull { it.value == value }
    }
}
