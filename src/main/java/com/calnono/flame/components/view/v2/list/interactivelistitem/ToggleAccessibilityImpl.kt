/*
 * Immutable ToggleAccessibility produced by AccessibilityBuilder. Each interface property reads
 * one private constructor value: role from actionTextContentDescription, hint from
 * additionalInfoContentDescription, label from descriptionContentDescription, isHeading from
 * fontScaling, isAccessible from importantForAccessibility and stateDescription from
 * labelContentDescription. equals, hashCode and toString use those six values plus
 * toggleAccessibility.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import toggleswitch.BaseToggleAccessibility
import java.util.Objects

internal class ToggleAccessibilityImpl(
    private val actionTextContentDescription: String?,
    private val additionalInfoContentDescription: String?,
    private val descriptionContentDescription: String?,
    private val fontScaling: Boolean,
    private val importantForAccessibility: Boolean,
    private val labelContentDescription: String?,
    override val toggleAccessibility: BaseToggleAccessibility,
) : ToggleAccessibility {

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
        if (javaClass != other?.javaClass) return false
        other as ToggleAccessibilityImpl
        return role == other.role &&
            hint == other.hint &&
            label == other.label &&
            isHeading == other.isHeading &&
            isAccessible == other.isAccessible &&
            stateDescription == other.stateDescription &&
            toggleAccessibility == other.toggleAccessibility
    }

    override fun hashCode(): Int =
        Objects.hash(role, hint, label, isHeading, isAccessible, stateDescription, toggleAccessibility)

    /**
     * Printed keys use the constructor names rather than the interface property names.
     */
    override fun toString(): String =
        "ToggleAccessibility(" +
            "actionTextContentDescription=$role, " +
            "additionalInfoContentDescription=$hint, " +
            "descriptionContentDescription=$label, " +
            "fontScaling=$isHeading, " +
            "importantForAccessibility=$isAccessible, " +
            "labelContentDescription=$stateDescription, " +
            "toggleAccessibility=$toggleAccessibility" +
            ")"

}
