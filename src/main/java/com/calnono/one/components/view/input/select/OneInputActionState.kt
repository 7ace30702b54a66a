package com.calnono.one.components.view.input.select

import resources.R
import ui.resources2.ColorIds

/**
 * The states of the input's action (the text and icon at its end). Each state gives the icon tint
 * and text colour (colour resources), whether the action takes taps and its background drawable.
 * value is the number the oneInputActionViewState attribute carries.
 */
enum class OneInputActionState(
    val value: Int,
    val tintIcon: Int,
    val textColor: Int,
    val isEnabled: Boolean,
    val background: Int
) {
    DEFAULT(0, ColorIds.enabledText, ColorIds.enabledText, true, R.drawable.one_input_action_background),
    DISABLED(1, ColorIds.disabledText, ColorIds.disabledText, false, R.drawable.one_input_action_background_disabled);

    companion object {
        /**
         * The state with this value, or null for a value no state has.
         */
        fun from(value: Int): OneInputActionState? = entries.firstOrNull { it.value == value }
    }
}
