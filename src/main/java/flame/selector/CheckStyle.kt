package flame.selector

/**
 * Appearance and state flag of the check element within a container.
 */
sealed interface CheckStyle {
    /**
     * Appearance and state flag of the radio button element.
     * @param selected A boolean flag of whether the radio button is checked or not.
     */
    data class RadioButton(internal var selected: Boolean = false) : CheckStyle

    /**
     * Appearance and state flag of the checkbox element.
     * @param checked A boolean flag of whether the checkbox element is checked or not.
     */
    data class Checkbox constructor(val checked: Boolean = false) : CheckStyle
    
    /**
     * Default appearance of the check element.
     */
    data object Default : CheckStyle
}
