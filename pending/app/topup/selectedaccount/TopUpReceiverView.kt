/*
 * Shows the top-up contact's name in a read-only text input with a label. The input keeps a
 * remembered state holder, which is refreshed from `contact.name` on every recomposition. The same
 * name is also passed directly as the field value.
 */
package app.topup.selectedaccount

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import topup.contact.TopupContactDataItem
import app.resources5.ResourceIds2

@Composable
fun TopUpReceiverView(contact: TopupContactDataItem) {
    // `remember` keeps one holder across recompositions instead of creating a new one each time.
    val stateHolder = remember { TextInputStateHolder() }
    // This runs on every recomposition, not only on first composition, so the holder follows a
    // changed contact name.
    stateHolder.updateText(
        contact.name, isEnabled = true
    )
    FlameTextInput(
        accessibility = TextFieldAccessibility(
            importantForAccessibility = true,
            toTextFormat = true
        ),
        data = TextFieldState(
            value = TextFieldValue(contact.name),
            label = StringLoader.getString(ResourceIds2.TOP_UP_REFERENCE_LABEL_TOP_UP_32352).toString(),
            prefix = " "
        ),
        decoration = TextInputDecoration(
            type = TextInputType.Disabled,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Companion.b()),
            modifier = Modifier.heightIn(min = 52.dp)
        ),
        interaction = TextInputInteraction(
            stateHolder = stateHolder
        )
    )
}
