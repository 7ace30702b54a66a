/*
 * Value object built by AccessibilityBuilder.build(); equality, hashing and the text form all
 * cover both fields, as a data class would.
 */
package contactlist

import java.util.Objects

/**
 * Immutable accessibility information
 * of a list item.
 */
internal class FlameContactListItemAccessibility constructor(
    override val contentDescription: String,
    override val fontScaling: Boolean
): AccessibilityInfo
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        // Requires the exact same runtime class, so another AccessibilityInfo implementation with
        // the same values is never equal.
        if (FlameContactListItemAccessibility::class.java != other?.javaClass) return false
        other as FlameContactListItemAccessibility
        return contentDescription == other.contentDescription && fontScaling == other.fontScaling
    }

    override fun hashCode(): Int = Objects.hash(contentDescription, fontScaling)

    override fun toString(): String =
        "FlameContactListItemAccessibility(contentDescription=$contentDescription, fontScaling=$fontScaling)"
}
