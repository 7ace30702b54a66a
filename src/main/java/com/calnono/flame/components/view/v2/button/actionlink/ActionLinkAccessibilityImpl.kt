/*
 * Immutable value for the four accessibility settings that ActionLinkAccessibilityBuilder.build
 * creates. Equality, hashing and text output all use the same four fields.
 */
package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.ui.focus.FocusRequester
import java.util.Objects

internal class ActionLinkAccessibilityImpl(
    override val contentDescription: String?,
    override val focusRequester: FocusRequester?,
    override val isFontScaling: Boolean,
    override val isImportantForAccessibility: Boolean
) : ActionLinkAccessibility {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass allows equality only with another ActionLinkAccessibilityImpl.
        // EmptyActionLinkAccessibility or any other implementation with identical values is never
        // equal.
        if (javaClass != other?.javaClass) return false

        other as ActionLinkAccessibilityImpl

        return contentDescription == other.contentDescription
            && focusRequester == other.focusRequester
            && isFontScaling == other.isFontScaling
            && isImportantForAccessibility == other.isImportantForAccessibility
    }

    /**
     * hashCode uses the same four fields as equals, so instances that are equal also hash alike.
     */
    override fun hashCode(): Int =
        Objects.hash(contentDescription, focusRequester, isFontScaling, isImportantForAccessibility)

    override fun toString(): String =
        "ActionLinkAccessibility(" +
            "contentDescription=$contentDescription, " +
            "focusRequester=$focusRequester, " +
            "fontScaling=$isFontScaling, " +
            "importantForAccessibility=$isImportantForAccessibility" +
        ")"
}
