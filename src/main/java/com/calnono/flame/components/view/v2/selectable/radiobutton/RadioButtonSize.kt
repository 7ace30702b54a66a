package com.calnono.flame.components.view.v2.selectable.radiobutton

/**
 * Displays the diferent types of RadioButton.
 */
internal enum class RadioButtonSize {
    /**
     * Declaration order fixes the ordinals: LARGE is 0, MEDIUM is 1.
     */
    LARGE,
    MEDIUM
}
