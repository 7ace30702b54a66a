/*
 * Text field settings defaulting to plain text input, no mask and no length limit.
 */
package app.taxform

import android.text.InputType

data class CylaRelFormTextFieldOptions(
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val mask: String? = null,
    val maxLength: Int? = null
)
