/*
 * Immutable IconAccessibility with value equality over all three fields; toString prints the
 * fields labelled as IconAccessibility.
 */
package app.navbar.icon

import java.util.Objects

internal class IconAccessibilityValue(
    override val contentDescription: String?,
    override val isHeading: Boolean,
    override val importantForAccessibility: Boolean?
) : IconAccessibility {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so NoIconAccessibility never equals an instance, even one
        // holding null, false and null.
        if (other?.javaClass != IconAccessibilityValue::class.java) return false
        other as IconAccessibilityValue
        return contentDescription == other.contentDescription &&
            isHeading == other.isHeading &&
            importantForAccessibility == other.importantForAccessibility
    }

    /**
     * Hashes the same three fields that equals compares, so equal values give equal hashes.
     */
    override fun hashCode() = Objects.hash(contentDescription, isHeading, importantForAccessibility)

    override fun toString(): String {
        val contentDescription = "contentDescription=$contentDescription, "
        val isHeading = "heading=$isHeading, "
        val importantForAccessibility = "importantForAccessibility=$importantForAccessibility"
        return "IconAccessibility($contentDescription$isHeading$importantForAccessibility)"
    }
}
