/*
 * Adds a stream of events to the sheet view model, each keyed by a tag that the caller supplies. A
 * text change is written into the state's TextFieldModel and also emitted, and a click reports the
 * text currently held in state. Every method except closeDialog casts the state to TextFieldModel,
 * so any other content makes it throw.
 */
package com.calnono.flame.components.view.bottomsheet.textfiled

import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.bottomsheet.BottomSheetViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TextFieldSheetViewModel : BottomSheetViewModel() {

    sealed interface TextFieldEvent {
        val key: String
        data class OnTextChanged(override val key: String, val text: String) : TextFieldEvent
        data class OnClickPelmeTor(override val key: String, val actualText: String) : TextFieldEvent
        data class CloseDialog(override val key: String) : TextFieldEvent
    }

    /**
     * With default settings the flow has no replay and no buffer: emit waits for active
     * collectors, and events sent while nothing collects are lost.
     */
    private val eventChannel = MutableSharedFlow<TextFieldEvent>()
    val events = eventChannel.asSharedFlow()

    private fun emitEvent(event: TextFieldEvent) {
        // Launching in viewModelScope keeps callers non-suspending, and pending emits are
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    fun closeDialog(key: String) {
        viewModelScope.launch {
            eventChannel.emit(TextFieldEvent.CloseDialog(key = key))
        }
    }

    fun onPelmeTorClick(tag: String) {
        val actualText = (state.value as TextFieldModel).textInput.text
        emitEvent(TextFieldEvent.OnClickPelmeTor(key = tag, actualText = actualText))
    }

    fun onTextChanged(tag: String, newInputText: String) {
        // For example, text "ab" becoming "abc" copies the model with textInput.text set to "abc"
        // and the button unchanged, before the event is emitted.
        val currentState = (state.value as TextFieldModel).let {
            it.copy(textInput = it.textInput.copy(text = newInputText))
        }
        updateState(currentState)
        emitEvent(TextFieldEvent.OnTextChanged(key = tag, text = newInputText))
    }

    /**
     * The caller maps the current button to a new one, which replaces it in a copied model.
     */
    fun updateModel(data: (TextFieldModel.Button) -> TextFieldModel.Button) {
        (state.value as TextFieldModel).let { it.copy(button = data.invoke(it.button)) }
            .let(::updateState)
    }

}
