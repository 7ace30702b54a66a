/*
 * Immutable value holder for action icon accessibility that exposes its constructor values under
 * the interface names: role, hint, label, isHeading, isAccessible and stateDescription each read
 * one private parameter. equals, hashCode and toString all work from those exposed values plus
 * actionIconContentDescription. Two instances built from the same seven values are therefore equal
 * and hash alike.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import java.util.Objects

internal class ActionIconAccessibilityImpl(
    override val actionIconContentDescription: String?,
    private val actionTextContentDescription: String?,
    private val additionalInfoContentDescription: String?,
    private val descriptionContentDescription: String?,
    private val fontScaling: Boolean,
    private val importantForAccessibility: Boolean,
    private val labelContentDescription: String?,
) : ActionIconAccessibility {

    override val isAccessible: Boolean
        get() = importantForAccessibility

    override val stateDescription: String?
        get() = labelContentDescription

    override val label: String?
        get() = descriptionContentDescription

    override val hint: String?
        get() = additionalInfoContentDescription

    override val role: String?
        get() = actionTextContentDescription

    override val isHeading: Boolean
        get() = fontScaling

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is means another ActionIconAccessibility
        // implementation with the same values is never equal to this one.
        if (javaClass != other?.javaClass) return false
        other as ActionIconAccessibilityImpl
        return actionIconContentDescription == other.actionIconContentDescription &&
            role == other.role &&
            hint == other.hint &&
            label == other.label &&
            isHeading == other.isHeading &&
            isAccessible == other.isAccessible &&
            stateDescription == other.stateDescription
    }

    override fun hashCode(): Int =
        Objects.hash(actionIconContentDescription, role, hint, label, isHeading, isAccessible, stateDescription)

    /**
     * The printed keys use the constructor names, so role appears as actionTextContentDescription
     * and isHeading as fontScaling.
     */
    override fun toString(): String =
        "ActionIconAccessibility(" +
            "actionIconContentDescription=$actionIconContentDescription, " +
            "actionTextContentDescription=$role, " +
            "additionalInfoContentDescription=$hint, " +
            "descriptionContentDescription=$label, " +
            "fontScaling=$isHeading, " +
            "importantForAccessibility=$isAccessible, " +
            "labelContentDescription=$stateDescription" +
            ")"

}
