/*
 * Holds the accessibility texts and flags for one radio button as an immutable value that
 * implements RadioButtonAccessibility. Two instances compare equal, and hash alike, when all eight
 * properties match. Only errorText is non-null; the other texts may be null.
 */
package radiobutton

import java.util.Objects

internal class RadioButtonAccessibilityData (
    override val actionLinkText: String?,
    override val assistiveText: String?,
    override val errorText: String,
    override val isError: Boolean,
    override val helperText: String?,
    override val isEnabled: Boolean,
    override val labelText: String?,
    override val contentDescription: String?,
) : RadioButtonAccessibility {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass, or another RadioButtonAccessibility
        // implementation with the same values, is never equal to this one.
        if (javaClass != other?.javaClass) return false
        other as RadioButtonAccessibilityData
        return actionLinkText == other.actionLinkText &&
            assistiveText == other.assistiveText &&
            errorText == other.errorText &&
            isError == other.isError &&
            helperText == other.helperText &&
            isEnabled == other.isEnabled &&
            labelText == other.labelText &&
            contentDescription == other.contentDescription
    }

    /**
     * Hashes the same eight properties that equals compares, so equal instances get equal hashes;
     * a new property must be added to both lists.
     */
    override fun hashCode(): Int = Objects.hash(
        actionLinkText,
        assistiveText,
        errorText,
        isError,
        helperText,
        isEnabled,
        labelText,
        contentDescription
    )

    /**
     * The output is prefixed with the interface name, not the class name.
     */
    override fun toString(): String =
        "RadioButtonAccessibility(" +
            "actionLinkText=$actionLinkText, " +
            "assistiveText=$assistiveText, " +
            "errorText=$errorText, " +
            "isError=$isError, " +
            "helperText=$helperText, " +
            "isEnabled=$isEnabled, " +
            "labelText=$labelText, " +
            "contentDescription=$contentDescription" +
            ")"
}
