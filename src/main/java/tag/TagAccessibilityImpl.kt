/*
 * Immutable TagAccessibility produced by TagAccessibilityBuilder. It has value-based equals and
 * hashCode over all five fields and a readable toString.
 */
package tag

import java.util.Objects

internal class TagAccessibilityImpl(
    override val contentDescription: String?,
    private val fontScaling: Boolean,
    private val iconContentDescription: String?,
    private val importantForAccessibility: Boolean?,
    private val onClickDescription: String?
) : TagAccessibility {

    override fun fontScaling(): Boolean =
        fontScaling

    override fun iconContentDescription(): String? =
        iconContentDescription

    override fun importantForAccessibility(): Boolean? =
        importantForAccessibility

    override fun onClickDescription(): String? =
        onClickDescription

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means any other TagAccessibility, including
        // TagAccessibilityDefaults, never equals an instance of this class, even when every value
        // matches.
        if (other == null || this::class != other::class) return false

        other as TagAccessibilityImpl

        // Fields are compared through the accessors, which return the stored values unchanged, so
        // this is plain field-by-field equality; nullable fields count as equal when both are
        // null.
        return (contentDescription == other.contentDescription) &&
                (fontScaling() == other.fontScaling()) &&
                (iconContentDescription() == other.iconContentDescription()) &&
                (importantForAccessibility() == other.importantForAccessibility()) &&
                (onClickDescription() == other.onClickDescription())
    }

    /**
     * Objects.hash covers the same five values as equals, so equal instances share a hash, and
     * null values hash as zero.
     */
    override fun hashCode(): Int =
        Objects.hash(contentDescription, fontScaling(), iconContentDescription(), importantForAccessibility(), onClickDescription())

    override fun toString(): String =
        "TagAccessibility(" +
                "contentDescription=$contentDescription, " +
                "fontScaling=${fontScaling()}, " +
                "iconContentDescription=${iconContentDescription()}, " +
                "importantForAccessibility=${importantForAccessibility()}, " +
                "onClickDescription=${onClickDescription()})"

}
