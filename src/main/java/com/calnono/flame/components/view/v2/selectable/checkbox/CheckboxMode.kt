package com.calnono.flame.components.view.v2.selectable.checkbox

/**
 * Mapped from the integer state attribute: 0 is Disabled, 1 is Enabled and 2 is ReadOnly.
 */
sealed interface CheckboxMode {

    /**
     * Disabled is the state applied when component is not enable to be used.
     */
    data object Disabled : CheckboxMode

    /**
     * Enabled is the state applied when component can be used.
     */
    data object Enabled : CheckboxMode

    /**
     * ReadOnly is the state applied when no changes may be made to a form.
     */
    data object ReadOnly : CheckboxMode
}
