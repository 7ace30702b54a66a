/*
 * Immutable holder of the three accessibility fields, produced by AvatarAccessibilityBuilder.
 * Equality, hashing and the string form all use the same three fields, so equal instances hash
 * alike.
 */
package avatar

import java.util.Objects

internal class AvatarAccessibilityImpl(
    override val contentDescription: String?,
    override val importantForAccessibility: Boolean,
    override val onClickContentDescription: String?
) : AvatarAccessibility {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so this never equals NoAvatarAccessibility or another
        // implementation, even when the values match.
        if (javaClass != other?.javaClass) return false
        other as AvatarAccessibilityImpl
        return contentDescription == other.contentDescription &&
            importantForAccessibility == other.importantForAccessibility &&
            onClickContentDescription == other.onClickContentDescription
    }

    override fun hashCode(): Int {
        return Objects.hash(contentDescription, importantForAccessibility, onClickContentDescription)
    }

    override fun toString(): String {
        // Prints under the interface name, not the class name.
        return "AvatarAccessibility(" +
            "contentDescription=$contentDescription, " +
            "importantForAccessibility=$importantForAccessibility, " +
            "onClickContentDescription=$onClickContentDescription" +
            ")"
    }
}
