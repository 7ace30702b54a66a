/*
 * Groups a phone input's look: the digit grouping size, the prefix, input and chevron states, a
 * length cap and an extra text-field modifier.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import androidx.compose.ui.Modifier

data class FlamePhoneInputDecoration(
    val groupBy: Int = 3,
    val prefixState: FlamePhoneInputState = FlamePhoneInputState.DEFAULT,
    val inputState: FlamePhoneInputState = FlamePhoneInputState.DEFAULT,
    val chevronState: ChevronState = ChevronState.POINTING_DOWN,
    val inputLength: Int = Integer.MAX_VALUE,
    val customBasicTextFieldModifier: Modifier = Modifier
) {
    companion object {
        private val DEFAULT = FlamePhoneInputDecoration()
        /**
         * Returns the same all-defaults instance on each call; use copy() for variants.
         */
        fun getDefault() = DEFAULT
    }
}
