/*
 * Holds tab accessibility settings and compares them by value over all three fields.
 */
package com.calnono.flame.components.view.v2.tab

import java.util.Objects

internal class TabAccessibilityData(
    override val contentDescription: String?,
    override val isFontScaling: Boolean,
    override val importantForAccessibility: Boolean?
) : TabAccessibility {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another TabAccessibilityData can be equal, so DefaultTabAccessibility never equals
        // a data instance, even with matching values.
        if (javaClass != other?.javaClass) return false
        other as TabAccessibilityData
        if (contentDescription != other.contentDescription) return false
        if (isFontScaling != other.isFontScaling) return false
        if (importantForAccessibility != other.importantForAccessibility) return false
        return true
    }

    /**
     * The hash uses the same three fields as equals, so equal values always hash alike.
     */
    override fun hashCode(): Int = Objects.hash(contentDescription, isFontScaling, importantForAccessibility)

    override fun toString(): String =
        "TabAccessibility(contentDescription=$contentDescription, fontScaling=$isFontScaling, " +
            "importantForAccessibility=$importantForAccessibility)"
}
