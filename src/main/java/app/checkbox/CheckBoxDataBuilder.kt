package app.checkbox

/**
 * Builder for [CheckBoxData]
 */
public class CheckBoxDataBuilder public constructor(
    data: CheckBoxData? = null
) {
    /**
     * Is [CheckBox] checked
     */
    public var checked: kotlin.Boolean = data?.checked ?: DefaultCheckBoxData.checked

    /**
     * Error message of the checkbox
     */
    public var errorMessage: kotlin.String? = data?.errorMessage ?: DefaultCheckBoxData.errorMessage

    /**
     * Helper text of the checkbox
     */
    public var helperText: kotlin.String? = data?.helperText ?: DefaultCheckBoxData.helperText

    /**
     * Taken from the source data when given, otherwise false.
     */
    public var indeterminate: kotlin.Boolean = data?.indeterminate ?:
            DefaultCheckBoxData.indeterminate

    /**
     * Whether the error is shown
     */
    public var showError: kotlin.Boolean? = data?.showError ?: DefaultCheckBoxData.showError

    /**
     * Text of the checkbox
     */
    public var text: kotlin.CharSequence? = data?.text ?: DefaultCheckBoxData.text

    /**
     * Copies the current values into a new instance the builder cannot change. A null field in the
     * source data is replaced with its DefaultCheckBoxData value.
     */
    public fun build(): CheckBoxData = CheckBoxDataImpl(
        checked = checked,
        text = text,
        errorMessage = errorMessage,
        helperText = helperText,
        indeterminate = indeterminate,
        showError = showError
    )
}

/** A copy of this data with the changes [block] makes on a builder seeded from it. */
public fun CheckBoxData.copy(block: CheckBoxDataBuilder.() -> Unit): CheckBoxData =
    CheckBoxDataBuilder(this).apply(block).build()
