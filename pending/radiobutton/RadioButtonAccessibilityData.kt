package radiobutton

import java.util.Objects

/**
 * Value holder for RadioButtonAccessibility. Equality and hashing cover all eight fields, so two
 * instances with the same descriptions and flags are interchangeable as map keys.
 */
internal class RadioButtonAccessibilityData (
    override val actionLinkContentDescription: String,
    override val assistiveTextContentDescription: String,
    override val errorMessageContentDescription: String,
    override val fontScaling: Boolean,
    override val helperTextContentDescription: String,
    override val importantForAccessibility: Boolean,
    override val labelContentDescription: String,
    override val titleContentDescription: String,
) : RadioButtonAccessibility {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match: another RadioButtonAccessibility implementation, or a subclass, is
        // never equal even with identical values.
        if (javaClass != other?.javaClass) return false
        other as RadioButtonAccessibilityData
        return actionLinkContentDescription == other.actionLinkContentDescription &&
            assistiveTextContentDescription == other.assistiveTextContentDescription &&
            errorMessageContentDescription == other.errorMessageContentDescription &&
            fontScaling == other.fontScaling &&
            helperTextContentDescription == other.helperTextContentDescription &&
            importantForAccessibility == other.importantForAccessibility &&
            labelContentDescription == other.labelContentDescription &&
            titleContentDescription == other.titleContentDescription
    }

    /**
     * Hashes the same eight fields that equals compares; keep the two lists in step when adding a
     * field.
     */
    override fun hashCode(): Int = Objects.hash(
        actionLinkContentDescription,
        assistiveTextContentDescription,
        errorMessageContentDescription,
        fontScaling,
        helperTextContentDescription,
        importantForAccessibility,
        labelContentDescription,
        titleContentDescription
    )

    /**
     * Prints under the interface name, not the class name.
     */
    override fun toString(): String =
        "RadioButtonAccessibility(" +
            "actionLinkContentDescription=$actionLinkContentDescription, " +
            "assistiveTextContentDescription=$assistiveTextContentDescription, " +
            "errorMessageContentDescription=$errorMessageContentDescription, " +
            "fontScaling=$fontScaling, " +
            "helperTextContentDescription=$helperTextContentDescription, " +
            "importantForAccessibility=$importantForAccessibility, " +
            "labelContentDescription=$labelContentDescription, " +
            "titleContentDescription=$titleContentDescription" +
            ")"
}
