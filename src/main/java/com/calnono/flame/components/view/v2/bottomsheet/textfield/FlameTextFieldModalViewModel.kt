/*
 * Holds observable state for the text field modal as one event stream and four state flows, each
 * starting as null and exposed read-only. closeDialog sends a CloseDialog event. update overwrites
 * only the values passed as non-null.
 */
package com.calnono.flame.components.view.v2.bottomsheet.textfield

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.bottomsheet.BottomSheetViewModel
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class FlameTextFieldModalViewModel : BottomSheetViewModel() {

    /**
     * With default settings this flow has no replay and no buffer. emit suspends until every
     * current collector has received the event, and an event sent while nobody collects is
     * dropped.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events = mutableEvents.asSharedFlow()

    private val mutableButtonState = MutableStateFlow<PelmeTorState?>(null)
    val buttonState = mutableButtonState.asStateFlow()

    private val mutableTextFieldValue = MutableStateFlow<TextFieldValue?>(null)
    val textFieldValue = mutableTextFieldValue.asStateFlow()

    private val mutableCounterContentDescription = MutableStateFlow<String?>(null)
    val counterContentDescription = mutableCounterContentDescription.asStateFlow()

    private val mutableHelperText = MutableStateFlow<String?>(null)
    val helperText = mutableHelperText.asStateFlow()

    fun closeDialog() {
        // emit suspends, so it runs in a coroutine on viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            mutableEvents.emit(Event.CloseDialog)
        }
    }

    fun update(
        pelmeTorState: PelmeTorState? = null,
        textFieldValue: TextFieldValue? = null,
        counterContentDescription: String? = null,
        helperText: String? = null,
    ) {
        // Null means "leave unchanged", so update can never set a value back to null. For example,
        // update(helperText = "x") changes only helperText and keeps the other three flows as they
        // were.
        pelmeTorState?.let { mutableButtonState.value = it }
        textFieldValue?.let { mutableTextFieldValue.value = it }
        counterContentDescription?.let { mutableCounterContentDescription.value = it }
        helperText?.let { mutableHelperText.value = it }
    }

    internal sealed interface Event {
        data object CloseDialog : Event
    }
}
