/*
 * Builds RadioButtonAccessibility values, starting from an optional existing instance and filling
 * gaps from DefaultRadioButtonParams, then letting callers change a few fields before build.
 */
package radiobutton

public class RadioButtonParamsBuilder(
    data: RadioButtonAccessibility? = null,
) {
    /**
     * Each field takes the source's value when both data and that value are non-null, otherwise
     * the default; passing no data copies all defaults.
     */
    private var actionLinkText: String? = data?.actionLinkText ?: DefaultRadioButtonParams.actionLinkText
    private var assistiveText: String? = data?.assistiveText ?: DefaultRadioButtonParams.assistiveText
    private var errorText: String = data?.errorText ?: DefaultRadioButtonParams.errorText
    private var isError: Boolean = data?.isError ?: DefaultRadioButtonParams.isError
    private var helperText: String? = data?.helperText ?: DefaultRadioButtonParams.helperText
    private var isEnabled: Boolean = data?.isEnabled ?: DefaultRadioButtonParams.isEnabled
    private var labelText: String? = data?.labelText ?: DefaultRadioButtonParams.labelText
    private var contentDescription: String? = data?.contentDescription ?: DefaultRadioButtonParams.contentDescription

    /**
     * Each call creates a new data object from the current fields, so later setter calls do not
     * change objects already built.
     */
    public fun build(): RadioButtonAccessibility =
        RadioButtonAccessibilityData(
            actionLinkText = actionLinkText,
            assistiveText = assistiveText,
            errorText = errorText,
            isError = isError,
            helperText = helperText,
            isEnabled = isEnabled,
            labelText = labelText,
            contentDescription = contentDescription,
        )

    /**
     * Only isError, isEnabled and helperText can change after construction; the rest stay as taken
     * from data or the defaults.
     */
    public fun setIsError(isError: Boolean) {
        this.isError = isError
    }

    public fun setIsEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    public fun setHelperText(helperText: String?) {
        this.helperText = helperText
    }
}
