/*
 * Wraps the themed flameTextInput as a filter field that is always enabled and editable. The
 * caller's state, placeholder, theme and change callback are passed straight through.
 */
package product.filter.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.flameTextInput
import app.resources.ResourceIds
import strings.resolveString
import theme.FlameTheme

/**
 * When the caller omits textFieldState, Kotlin evaluates the default on every call, so each call
 * gets a new TextFieldState holding an empty value.
 */
@Composable
fun TextFilterInput(
    modifier: Modifier = Modifier,
    textFieldState: TextFieldState = TextFieldState(TextFieldValue("")),
    placeholder: String = "",
    theme: FlameTheme = FlameConfigState.getConfig(),
    onTextChanged: ((TextFieldValue) -> TextFieldValue?)? = null,
) {
    // Accessibility follows the theme, uses a resolved filter description and disables semantics.
    // Decoration fixes Enabled and readOnly false, so callers cannot make this field read-only.
    flameTextInput(
        modifier = modifier,
        textFieldAccessibility = TextFieldAccessibility(
        followTheme = true,
        contentDescription = resolveString(ResourceIds.textFilterContentDescription),
    semanticsDisabled = true,
),
state = textFieldState,
decoration = TextInputDecoration(
        textInputType = TextInputType.Enabled,
        readOnly = false
),
interaction = TextInputInteraction(
        onChange = onTextChanged
),
placeholder = placeholder,
theme = theme,
)
}
