package com.calnono.flame.components.view.v2.input.textinput

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import theme.FlameTheme
import app.ui.typography.SemanticTextStyle

/**
 * Defines the visual decoration of the Text Input.
 *
 * It includes the visual states ([type]), the style of the TextField ([customTextFieldStyle]),
 * padding configuration, and booleans allowing/not allowing some default actions avaliable in
 * the text input, like help messages and deletable (clearing) input.
 */
open class TextInputDecoration(
    open val type: TextInputType = TextInputType.Enabled,
    open val customTextFieldStyle: (@Composable (semanticTextStyle: SemanticTextStyle, isTextEmpty: Boolean) -> TextStyle)? = null,
    open val verticalContentPadding: (theme: FlameTheme) -> Dp = { theme ->
        theme.spacing.inputPadding
    },
    open val isCounterEnabled: Boolean = false,
    open val isHelpEnabled: Boolean = false,
    open val isCenteredTextEnabled: Boolean = false,
    open val isDeletable: Boolean = true,
    open val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    open val customVisualTransformation: VisualTransformation = VisualTransformation.None,
    open val endImageNeedsExtraPadding: Boolean = false,
    open val customBasicTextFieldModifier: Modifier = Modifier,
    open val isLabelAnimatable: Boolean = false
) {
    /** What the field draws with: the custom transformation and modifier given above. */
    open val visualTransformation: VisualTransformation
        get() = customVisualTransformation

    open val basicTextFieldModifier: Modifier
        get() = customBasicTextFieldModifier
}
