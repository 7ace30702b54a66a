/*
 * Composable that renders a code entry field through the Flame authentication input and tags it
 * for tests with VoiceBotAlert.PinInput. The caller owns the state: inputValue and errorText come
 * in as parameters, and every edit goes out through onCodeChanged. The field therefore shows only
 * the value the caller passes back on the next composition.
 */
package app.gartavo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInput
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputData
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputDecoration
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputInteraction
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputsAccessibility
import com.calnono.one.pl.gartavo.ui.features.voicebot.VoiceBotAlert

@Composable
fun CodeView(
    inputValue: String,
    errorText: String,
    codeLength: Int,
    onCodeChanged: (String) -> Unit,
) {
    // codeLength sets how many cells are shown. isCodeHideable false keeps the entered code
    // visible, and requestFocus false means the field does not take focus by itself.
    FlameAuthenticationInput(
        modifier = Modifier.semantics { testTag = VoiceBotAlert.PinInput.tag },
        accessibility = FlameAuthenticationInputsAccessibility(),
        data =
            FlameAuthenticationInputData(
                codeLength = codeLength,
                inputValue = inputValue,
                errorText = errorText,
            ),
        decoration =
            FlameAuthenticationInputDecoration(
                isCodeHideable = false,
                requestFocus = false,
            ),
        interaction = FlameAuthenticationInputInteraction(onInputValueChanged = { onCodeChanged(it) }),
    )
}
