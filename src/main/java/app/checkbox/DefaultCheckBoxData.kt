package app.checkbox

/**
 * Default implementation of [CheckBoxData]
 */
public object DefaultCheckBoxData : CheckBoxData {
    /**
     * Is [CheckBox] checked
     */
    override val checked: Boolean = false
    /**
     * Error message of the [CheckBox]
     */
    override val errorMessage: String = ""
    /**
     * Helper text of the [CheckBox]
     */
    override val helperText: String? = null
    /**
     * State of [CheckBox] is indeterminate
     */
    override val indeterminate: Boolean = false
    /**
     * Whether the error is shown
     */
    override val showError: Boolean? = null
    /**
     * Text of the [CheckBox]
     */
    override val text: CharSequence? = null
}
