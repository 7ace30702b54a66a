/*
 * Holds one set of toast accessibility settings with value-based equality, hashing and text form,
 * so two values built from the same fields are interchangeable.
 */
package com.calnono.flame.components.view.v2.alert.toast

import java.util.Objects

internal class ToastAccessibilityValue(
    override val actionLinkContentDescription: String?,
    override val closeIconContentDescription: String?,
    override val isFontScaling: Boolean,
    override val isImportantForAccessibility: Boolean,
    override val toastContentDescription: String?
) : ToastAccessibility {

    /**
     * Compose state that holds these values, such as the toast view's, compares with equals by
     * default, so assigning an equal value causes no recomposition.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match. Any other ToastAccessibility implementation,
        // DefaultToastAccessibility included, is never equal, even with identical fields.
        if (ToastAccessibilityValue::class.java != other?.javaClass) return false
        other as ToastAccessibilityValue
        return actionLinkContentDescription == other.actionLinkContentDescription &&
            closeIconContentDescription == other.closeIconContentDescription &&
            isFontScaling == other.isFontScaling &&
            isImportantForAccessibility == other.isImportantForAccessibility &&
            toastContentDescription == other.toastContentDescription
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, so equal values always hash alike.
        return Objects.hash(
            actionLinkContentDescription,
            closeIconContentDescription,
            isFontScaling,
            isImportantForAccessibility,
            toastContentDescription
        )
    }

    override fun toString(): String {
        // The text uses the interface name and drops the is prefix from the two flags.
        return "ToastAccessibility(" +
            "actionLinkContentDescription=$actionLinkContentDescription, " +
            "closeIconContentDescription=$closeIconContentDescription, " +
            "fontScaling=$isFontScaling, " +
            "importantForAccessibility=$isImportantForAccessibility, " +
            "toastContentDescription=$toastContentDescription" +
            ")"
    }
}
