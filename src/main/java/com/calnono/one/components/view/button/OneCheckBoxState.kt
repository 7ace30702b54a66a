/*
 * The four visual states of `OneCheckBox`, each fixing enabled, checked, text color and button
 * drawable. The integer position is what the XML state attribute stores.
 */
package com.calnono.one.components.view.button

import ui.resources2.ColorIds
import ui.resources2.DrawableIds

enum class OneCheckBoxState(
    val position: Int,
    val isEnabled: Boolean,
    val isChecked: Boolean,
    val textColor: Int,
    val background: Int = DrawableIds.checkboxButton
) {
    INACTIVE(0, true, false, ColorIds.enabledText),
    ACTIVE(1, true, true, ColorIds.enabledText),
    DISABLE(2, false, false, ColorIds.disabledText),
    DISABLE_SELECTED(3, false, true, ColorIds.disabledText);

    companion object {
        /**
         * Built once from all values, keyed by position.
         */
        private val map: MutableMap<Int, OneCheckBoxState> = HashMap()

        init {
            for (state in values()) {
                map[state.position] = state
            }
        }

        /**
         * Returns null for positions outside 0 to 3, e.g. 4.
         */
        fun fromPosition(status: Int): OneCheckBoxState? = map[status]
    }
}
