package app.checkbox

import androidx.compose.ui.focus.FocusRequester

/**
 * Default values for [CheckBoxAccessibility]
 */
public object DefaultCheckBoxAccessibility : CheckBoxAccessibility {
    /**
     * Content description of the [CheckBox], provided for accessibility tools
     */
    override val contentDescription: String? = null
    /**
     * Should the whole text of the [CheckBox] scale up or down with global font scaling
     *
     * Default - it does not scale
     */
    override val fontScaling: Boolean = false
    /**
     * Focus requester for the [CheckBox]
     */
    override val focusRequester: FocusRequester? = null
    /**
     * Content description of graphical element of [CheckBox], provided for accessibility tools
     */
    override val imageContentDescription: String? = null
}
