/*
 * Holds the ten accessibility settings of a transaction section header as an immutable value,
 * produced by the accessibility builder's build. toString, equals and hashCode all cover the same
 * ten fields. Two instances built from equal settings therefore compare equal and hash alike.
 */
package app.transaction.header

import java.util.Objects

/**
 * labelFontScaling is passed in here, replacing the interface default of true.
 */
internal class AccessibilityState(
    override val actionLinksFontScaling: Boolean,
    override val chipFontScaling: Boolean,
    override val contentDescription: String?,
    override val contentDescriptionAction1: String?,
    override val contentDescriptionAction2: String?,
    override val contentDescriptionAction3: String?,
    override val contentDescriptionChevron: String?,
    override val contentDescriptionChip: String?,
    override val importantForAccessibility: Boolean,
    override val labelFontScaling: Boolean,
) : TransactionSectionHeaderAccessibility {

    /**
     * Each local shadows its property and holds a "name=value, " fragment; the last one omits the
     * separator so the joined text closes cleanly.
     */
    override fun toString(): String {
        val actionLinksFontScaling = "actionLinksFontScaling=$actionLinksFontScaling, "
        val chipFontScaling = "chipFontScaling=$chipFontScaling, "
        val contentDescription = "contentDescription=$contentDescription, "
        val contentDescriptionAction1 = "contentDescriptionAction1=$contentDescriptionAction1, "
        val contentDescriptionAction2 = "contentDescriptionAction2=$contentDescriptionAction2, "
        val contentDescriptionAction3 = "contentDescriptionAction3=$contentDescriptionAction3, "
        val contentDescriptionChevron = "contentDescriptionChevron=$contentDescriptionChevron, "
        val contentDescriptionChip = "contentDescriptionChip=$contentDescriptionChip, "
        val importantForAccessibility = "importantForAccessibility=$importantForAccessibility, "
        val labelFontScaling = "labelFontScaling=$labelFontScaling"

        // The prefix is the interface name, not the class name, and null descriptions print as
        // null.
        return "TransactionSectionHeaderAccessibility($actionLinksFontScaling$chipFontScaling$contentDescription" +
            "$contentDescriptionAction1$contentDescriptionAction2$contentDescriptionAction3" +
            "$contentDescriptionChevron$contentDescriptionChip$importantForAccessibility" +
            "$labelFontScaling)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class check, so an EmptyAccessibility or any other implementation with
        // the same values is never equal to an instance here.
        if (javaClass != other?.javaClass) return false

        other as AccessibilityState

        // Fields are compared one by one, and the first mismatch returns false.
        if (actionLinksFontScaling != other.actionLinksFontScaling) return false
        if (chipFontScaling != other.chipFontScaling) return false
        if (contentDescription != other.contentDescription) return false
        if (contentDescriptionAction1 != other.contentDescriptionAction1) return false
        if (contentDescriptionAction2 != other.contentDescriptionAction2) return false
        if (contentDescriptionAction3 != other.contentDescriptionAction3) return false
        if (contentDescriptionChevron != other.contentDescriptionChevron) return false
        if (contentDescriptionChip != other.contentDescriptionChip) return false
        if (importantForAccessibility != other.importantForAccessibility) return false
        if (labelFontScaling != other.labelFontScaling) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, so equal instances always share a hash.
     */
    override fun hashCode(): Int = Objects.hash(
        actionLinksFontScaling,
        chipFontScaling,
        contentDescription,
        contentDescriptionAction1,
        contentDescriptionAction2,
        contentDescriptionAction3,
        contentDescriptionChevron,
        contentDescriptionChip,
        importantForAccessibility,
        labelFontScaling
    )
}
