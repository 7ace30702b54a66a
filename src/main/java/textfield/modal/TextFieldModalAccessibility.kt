/*
 * Bundles accessibility flags and per-element content descriptions for a text-field modal, with
 * each value defaulting to false or null.
 */
package textfield.modal

data class TextFieldModalAccessibility(
    val importantForAccessibility: Boolean = false,
    val fontScaling: Boolean = false,
    val textFieldContentDescription: String? = null,
    val labelContentDescription: String? = null,
    val iconRightContentDescription: String? = null,
    val symbolRightContentDescription: String? = null,
    val removeIconContentDescription: String? = null,
    val counterContentDescription: String? = null
)
