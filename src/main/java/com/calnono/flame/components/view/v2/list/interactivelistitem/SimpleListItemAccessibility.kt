/*
 * Immutable accessibility data for a list item. It stores values under list-item names and exposes
 * them through the generic accessibility properties. ListItemAccessibilityBuilder reads them back
 * through the same mapping.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import java.util.Objects

internal class SimpleListItemAccessibility(
    private val actionTextContentDescription: String?,
    private val additionalInfoContentDescription: String?,
    override val chevronContentDescription: String?,
    private val descriptionContentDescription: String?,
    private val fontScaling: Boolean,
    private val importantForAccessibility: Boolean,
    private val labelContentDescription: String?,
) : ListItemAccessibility {

    /**
     * Getter mapping: role is the action text description, hint the additional info,
     * stateDescription the label, label the description, isHeading the font scaling flag, and
     * isAccessible the important-for-accessibility flag.
     */
    override val role: String?
        get() = actionTextContentDescription

    override val isAccessible: Boolean
        get() = importantForAccessibility

    override val hint: String?
        get() = additionalInfoContentDescription

    override val stateDescription: String?
        get() = labelContentDescription

    override val label: String?
        get() = descriptionContentDescription

    override val isHeading: Boolean
        get() = fontScaling

    /**
     * Equal only to another SimpleListItemAccessibility. isHeading and isAccessible return
     * fontScaling and importantForAccessibility, so all seven stored values are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleListItemAccessibility) return false
        return actionTextContentDescription == other.actionTextContentDescription &&
            additionalInfoContentDescription == other.additionalInfoContentDescription &&
            chevronContentDescription == other.chevronContentDescription &&
            descriptionContentDescription == other.descriptionContentDescription &&
            isHeading == other.isHeading &&
            isAccessible == other.isAccessible &&
            labelContentDescription == other.labelContentDescription
    }

    /**
     * Hashes the same seven values as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int = Objects.hash(
        actionTextContentDescription,
        additionalInfoContentDescription,
        chevronContentDescription,
        descriptionContentDescription,
        isHeading,
        isAccessible,
        labelContentDescription
    )

    /**
     * Labels use the stored field names but read values through the mapped getters; for example,
     * role appears as actionTextContentDescription.
     */
    override fun toString(): String {
        return "SimpleAccessibility(" +
            "actionTextContentDescription=${role}, " +
            "additionalInfoContentDescription=$hint, " +
            "chevronContentDescription=${chevronContentDescription}, " +
            "descriptionContentDescription=$label, " +
            "fontScaling=$fontScaling, " +
            "importantForAccessibility=$importantForAccessibility, " +
            "labelContentDescription=$stateDescription" +
            ")"
    }
}
