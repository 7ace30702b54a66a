package com.calnono.one.components.view.input.select

import android.view.Gravity
import resources.R
import ui.resources2.ColorIds

/**
 * The states of the select input. Each gives whether the spinner takes taps, the dropdown's
 * background drawable and focusability, the value text's gravity and colour and the chevron tint
 * (colour resources). value is the number the oneInputSelectViewState attribute and the sample
 * screen's positions carry (0 inactive, 1 focused, 2 error, 3 disabled, 4 custom, as SelectionType).
 * CUSTOM keeps the background read from XML (the view applies it instead of this one).
 */
enum class OneSelectionState(
    val value: Int,
    val isEnabled: Boolean,
    val background: Int,
    val isFocusable: Boolean,
    val gravity: Int,
    val textColor: Int,
    val tintIcon: Int
) {
    INACTIVE(0, true, R.drawable.one_input_select_background, true, Gravity.CENTER_VERTICAL or Gravity.START, ColorIds.enabledText, ColorIds.enabledText),
    FOCUSED(1, true, R.drawable.one_input_select_background_focused, true, Gravity.CENTER_VERTICAL or Gravity.START, ColorIds.enabledText, ColorIds.enabledText),
    ERROR(2, true, R.drawable.one_input_select_background_error, true, Gravity.CENTER_VERTICAL or Gravity.START, ColorIds.enabledText, ColorIds.enabledText),
    DISABLED(3, false, R.drawable.one_input_select_background_disabled, false, Gravity.CENTER_VERTICAL or Gravity.START, ColorIds.disabledText, ColorIds.disabledText),
    CUSTOM(4, true, R.drawable.one_input_select_background, true, Gravity.CENTER_VERTICAL or Gravity.START, ColorIds.enabledText, ColorIds.enabledText);

    companion object {
        /**
         * The state with this value, or null for a value no state has.
         */
        fun fromValue(value: Int): OneSelectionState? = entries.firstOrNull { it.value == value }
    }
}
