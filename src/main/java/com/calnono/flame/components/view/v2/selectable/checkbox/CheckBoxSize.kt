package com.calnono.flame.components.view.v2.selectable.checkbox

/**
 * Sizes for CheckBox component.
 */
enum class CheckBoxSize {

    /**
     * Large size
     */
    LARGE,

    /**
     * Medium size
     */
    MEDIUM
}
