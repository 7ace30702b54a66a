package radiobutton

/**
 * Texts and flags for the radio button's accessibility and its message texts, as the radio button,
 * its params builder and DefaultRadioButtonParams read them.
 */
public interface RadioButtonAccessibility {
    val actionLinkText: String?
    val assistiveText: String?
    val errorText: String
    val isError: Boolean
    val helperText: String?
    val labelText: String?
    val contentDescription: String?

    /** Defaults to true; only the params builder sets it. */
    val isEnabled: Boolean
        get() = true

    /** Whether the label follows the system font size; defaults to true. */
    val fontScaling: Boolean
        get() = true
}
