/*
 * Adds focus logging to Compose modifiers, Views and TextInputView focus controls. Each variant
 * runs l_2.b(message).c() only when focus is gained, then forwards the new focus state to the
 * caller's callback. The View and focus-control variants share one listener builder, and the
 * Compose variant repeats the same logic inline.
 */
package app.logging3

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import com.dynatrace.android.agent.l_2
import ui.inputfield.TextInputView

private fun createFocusListener(
    message: String,
    onFocusChange: (isFocused: Boolean) -> Unit
): View.OnFocusChangeListener =
    View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            l_2.b(message).c()
        }
        // Runs on focus loss as well as gain, so callers still see focus leaving even though only
        // gains are logged.
        onFocusChange(hasFocus)
    }

fun Modifier.logFocusChanged(
    message: String,
    onFocusChanged: (FocusState) -> Unit,
): Modifier = this.onFocusChanged { focusState ->
    // attaches the focus callback to the modifier chain
    if (focusState.isFocused) {
        l_2.b(message).c()
    }
    onFocusChanged(focusState)
}

fun View.logFocusChange(message: String, onFocusChange: (isFocused: Boolean) -> Unit) {
    // A View holds a single OnFocusChangeListener, so this replaces any listener already set on
    // it.
    setOnFocusChangeListener(createFocusListener(message, onFocusChange))
}

fun TextInputView.FocusControl.logFocusChange(
    message: String,
    onFocusChange: (isFocused: Boolean) -> Unit
) {
    // Overwrites whatever focusChangeListener the focus control held before.
    focusChangeListener = createFocusListener(message, onFocusChange)
}
