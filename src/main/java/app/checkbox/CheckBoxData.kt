/*
 * Read-only checkbox state: checked and indeterminate flags, label text, helper text and error
 * display fields.
 */
package app.checkbox

public interface CheckBoxData {
    public val checked: kotlin.Boolean

    public val errorMessage: kotlin.String?

    public val helperText: kotlin.String?

    public val indeterminate: kotlin.Boolean

    public val showError: kotlin.Boolean?

    public val text: kotlin.CharSequence?
}
