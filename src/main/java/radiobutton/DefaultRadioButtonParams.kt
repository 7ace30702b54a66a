/*
 * Fallback accessibility values, with all optional texts null, an empty error string and isError
 * false, which RadioButtonParamsBuilder reads for missing fields.
 */
package radiobutton

public object DefaultRadioButtonParams: RadioButtonAccessibility {
    override val actionLinkText: String? = null
    override val assistiveText: String? = null
    override val errorText: String = ""
    override val isError: Boolean = false
    override val helperText: String? = null
    override val labelText: String? = null
    override val contentDescription: String? = null
}
