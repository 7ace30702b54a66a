package com.calnono.flame.components.view.v2.selectable.horizontal

/**
 * FlameComponent SelectorType that has SelectorTypes.
 */
enum class SelectorType {
    /**
     * Works as a CheckBox.
     */
    Checkbox,

    /**
     * Works as a radio button.
     */
    RadioButton
}
