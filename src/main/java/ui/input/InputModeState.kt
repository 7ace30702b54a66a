/*
 * Holds the current input mode in Compose state, so readers of getInputMode recompose after
 * setInputMode changes it; getInputMode exposes the raw Int value.
 */
package ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InputModeState(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
): InputModeProvider {

    private val inputMode: MutableState<InputMode> =
        mutableStateOf(initialInputMode)

    override val getInputMode: Int
        get() = inputMode.value.value

    fun setInputMode(inputMode: InputMode) {
        this.inputMode.value = inputMode
    }
}
