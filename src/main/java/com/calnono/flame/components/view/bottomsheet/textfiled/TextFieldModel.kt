/*
 * Immutable content for a text-field sheet: optional title, description and label, plus one button
 * and one text input. Because it implements TextFieldModalContent, it can serve as the sheet view
 * model's state, which changes only through copies of these nested data classes.
 */
package com.calnono.flame.components.view.bottomsheet.textfiled

import androidx.compose.ui.text.AnnotatedString
import app.text.behaviour.TextBehaviourChain
import app.bottomsheet2.TextFieldModalContent
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import app.theme.ComponentState

data class TextFieldModel(
    val title: String? = null,
    val description: AnnotatedString? = null,
    val label: AnnotatedString? = null,
    val button: Button = Button(),
    val textInput: TextInput = TextInput(),
    val fontScaling: Boolean = true,
    val counterContentDescription: ((String) -> String)? = null
) : TextFieldModalContent {
    /**
     * Defaults to empty, active, deletable text with the counter shown and no maxLength value.
     */
    data class TextInput(
        val text: String = "",
        val state: ComponentState = ComponentState.ActiveState,
        val isDeletable: Boolean = true,
        val showCounterLength: Boolean = true,
        val maxLength: Int? = null,
        val placeholderText: String? = null,
        val textInputHandlerBehaviours: TextBehaviourChain? = null
    )

    /**
     * Defaults to an empty label with secondary colours and a medium size.
     */
    data class Button(
        val text: String = "",
        val type: ButtonColors2.SchemeColors = ButtonColors2.SecondaryColors,
        val buttonLayout: ButtonSize = ButtonSize.Medium(),
        val contentDescription: String? = null
    )
}
