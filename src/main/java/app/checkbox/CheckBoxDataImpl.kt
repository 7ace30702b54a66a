/*
 * Immutable checkbox state that CheckBoxDataBuilder.build and copy create, compared, hashed and
 * printed by all six properties.
 */
package app.checkbox

import java.util.Objects

internal class CheckBoxDataImpl(
    override val checked: kotlin.Boolean,
    override val errorMessage: kotlin.String?,
    override val helperText: kotlin.String?,
    override val indeterminate: kotlin.Boolean,
    override val showError: kotlin.Boolean?,
    override val text: kotlin.CharSequence?
) : CheckBoxData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact same class, so DefaultCheckBoxData never equals an instance holding its
        // values, and a null other returns false.
        if (javaClass != other?.javaClass) return false
        other as CheckBoxDataImpl
        // text is a CharSequence, so equality follows its own equals; a String and a StringBuilder
        // with the same characters are not equal.
        return checked == other.checked &&
            errorMessage == other.errorMessage &&
            helperText == other.helperText &&
            indeterminate == other.indeterminate &&
            showError == other.showError &&
            text == other.text
    }

    override fun hashCode(): Int =
        Objects.hash(checked, errorMessage, helperText, indeterminate, showError, text)

    override fun toString(): String =
        "CheckBoxData(" +
            "checked=$checked, " +
            "errorMessage=$errorMessage, " +
            "helperText=$helperText, " +
            "indeterminate=$indeterminate, " +
            "showError=$showError, " +
            "text=$text" +
            ")"
}
