package app.checkbox

/**
 * Builder for [CheckBoxAccessibility]
 */
public class CheckBoxAccessibilityBuilder public constructor(
    accessibility: CheckBoxAccessibility? = null
) {
    /**
     * Content description of the [CheckBox], provided for accessibility tools
     */
    public var contentDescription: kotlin.String? = accessibility?.contentDescription ?:
            DefaultCheckBoxAccessibility.contentDescription

    /**
     * Should the whole text of the [CheckBox] scale up or down with global font scaling
     *
     * Default - it does not scale
     */
    public var fontScaling: kotlin.Boolean = accessibility?.fontScaling ?:
            DefaultCheckBoxAccessibility.fontScaling

    /**
     * Focus requester for the [CheckBox]
     */
    public var focusRequester: androidx.compose.ui.focus.FocusRequester? =
            accessibility?.focusRequester ?: DefaultCheckBoxAccessibility.focusRequester

    /**
     * Content description of graphical element of [CheckBox], provided for accessibility tools
     */
    public var imageContentDescription: kotlin.String? = accessibility?.imageContentDescription ?:
            DefaultCheckBoxAccessibility.imageContentDescription

    /**
     * Copies the current values into a new instance, so later edits to this builder never change
     * it. Null values in the source accessibility fall back to the defaults; those are null too,
     * and fontScaling defaults to false.
     */
    public fun build(): CheckBoxAccessibility = CheckBoxAccessibilityImpl(
        contentDescription = contentDescription,
        fontScaling = fontScaling,
        focusRequester = focusRequester,
        imageContentDescription = imageContentDescription
    )
}
