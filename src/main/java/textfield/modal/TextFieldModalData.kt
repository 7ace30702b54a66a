/*
 * Carries what a text-field modal shows: icon, title, description, starting input value, and its
 * label, helper, placeholder and pelmeTor texts.
 */
package textfield.modal

import accessibility.plainToAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.bottomsheet2.TextFieldModalContent
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.utils.AccessibleString

/**
 * Implements TextFieldModalContent; only title and textInputText are non-null by default.
 */
data class TextFieldModalData(
    val icon: FlameImage? = null,
    val title: AccessibleString = AccessibleString("".plainToAnnotatedString(), ""),
    val description: AccessibleString? = null,
    val textInputText: TextFieldValue = TextFieldValue(),
    val labelText: String? = null,
    val helperText: String? = null,
    val placeholderText: String? = null,
    val pelmeTorTitle: String? = null
) : TextFieldModalContent
