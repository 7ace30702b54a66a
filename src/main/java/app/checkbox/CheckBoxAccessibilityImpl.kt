/*
 * Immutable holder that CheckBoxAccessibilityBuilder.build creates, with equality, hashing and
 * text output over all four properties so instances compare by content.
 */
package app.checkbox

import java.util.Objects

internal class CheckBoxAccessibilityImpl(
    override val contentDescription: kotlin.String?,
    override val focusRequester: androidx.compose.ui.focus.FocusRequester?,
    override val fontScaling: kotlin.Boolean,
    override val imageContentDescription: kotlin.String?
) : CheckBoxAccessibility {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact same class, so DefaultCheckBoxAccessibility never equals an instance
        // even with identical values, and a null other returns false here.
        if (javaClass != other?.javaClass) return false
        other as CheckBoxAccessibilityImpl
        return contentDescription == other.contentDescription &&
            focusRequester == other.focusRequester &&
            fontScaling == other.fontScaling &&
            imageContentDescription == other.imageContentDescription
    }

    /**
     * Hashes the same four fields that equals compares, so equal instances always get equal hash
     * codes.
     */
    override fun hashCode(): Int =
        Objects.hash(contentDescription, focusRequester, fontScaling, imageContentDescription)

    override fun toString(): String =
        "CheckBoxAccessibility(" +
            "contentDescription=$contentDescription, " +
            "focusRequester=$focusRequester, " +
            "fontScaling=$fontScaling, " +
            "imageContentDescription=$imageContentDescription" +
            ")"
}
