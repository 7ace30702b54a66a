/*
 * Holds the content of one radio button as an immutable value: its text, helper, assistive and
 * error texts, optional action link and selection flag. RadioButtonDataBuilder.build returns it,
 * and equals, hashCode and toString all cover the same six properties.
 */
package radiobutton

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import java.util.Objects

internal class RadioButtonData(
    override val actionLink: ActionLinkData?,
    override val assistiveText: String?,
    override val errorMessage: String?,
    override val helperText: String?,
    override val isSelected: Boolean,
    override val text: CharSequence?
) : RadioButtonDataSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RadioButtonData
        // Text is a CharSequence, so two values with the same characters are equal only if their
        // own equals says so. For example, a String never equals a CharSequence of another type.
        return actionLink == other.actionLink &&
            assistiveText == other.assistiveText &&
            errorMessage == other.errorMessage &&
            helperText == other.helperText &&
            isSelected == other.isSelected &&
            text == other.text
    }

    override fun hashCode(): Int = Objects.hash(
        actionLink,
        assistiveText,
        errorMessage,
        helperText,
        isSelected,
        text
    )

    /**
     * The selection flag is printed under the label selected, not isSelected.
     */
    override fun toString(): String =
        "RadioButtonData(" +
            "actionLink=$actionLink, " +
            "assistiveText=$assistiveText, " +
            "errorMessage=$errorMessage, " +
            "helperText=$helperText, " +
            "selected=$isSelected, " +
            "text=$text" +
            ")"
}
