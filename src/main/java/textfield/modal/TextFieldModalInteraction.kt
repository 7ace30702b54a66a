/*
 * Groups the nullable callbacks and input handling of a text-field modal, all null by default.
 */
package textfield.modal

import androidx.compose.ui.text.input.TextFieldValue
import inputvalidation.CurrencyModel2

data class TextFieldModalInteraction(
    val iconRightOnClick: (() -> Unit)? = null,
    val onTextChanged: ((TextFieldValue) -> TextFieldValue)? = null,
    val onTextPasted: ((TextFieldValue) -> Unit)? = null,
    val textInputHandlerBehaviours: CurrencyModel2? = null,
    val pelmeTorOnCLick: (() -> Unit)? = null,
    val closeIconOnClick: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null
)
