/*
 * Read-only accessibility settings for a checkbox: two descriptions, a focus requester and a
 * font-scaling flag.
 */
package app.checkbox

public interface CheckBoxAccessibility {
    public val contentDescription: kotlin.String?

    public val focusRequester: androidx.compose.ui.focus.FocusRequester?

    public val fontScaling: kotlin.Boolean

    public val imageContentDescription: kotlin.String?
}
