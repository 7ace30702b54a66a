/*
 * Keeps a text input's control state in Compose mutable state: the text set by code, the text from
 * an external keyboard, the input type and a nullable force-update flag. Each update method copies
 * the current controller with the new values and flips its recompose flag. The stored value
 * therefore never equals the previous one, and Compose readers see a change even when the same
 * text or type is set twice.
 */
package com.calnono.flame.components.view.v2.input.textinput

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange

/**
 * Responsible to hold input field information and to notify a state change when user wants to
 * redraw or hide a new text.
 */
open class TextInputStateHolder {
    private val inputType: MutableState<TextInputTypeController> = mutableStateOf(value = TextInputTypeController())
    private val textState: MutableState<TextInputUpdateController> = mutableStateOf(value = TextInputUpdateController())
    private val externalTextState: MutableState<TextInputUpdateController> = mutableStateOf(value = TextInputUpdateController())
    private val forceUpdateState: MutableState<Boolean?> = mutableStateOf(value = null)

    /**
     * A null flag becomes true, then each call alternates, so successive values run null, true,
     * false, true.
     */
    fun toggleForceUpdate() {
        setForceUpdate(forceUpdate = getForceUpdate()?.not() ?: true)
    }

    fun getForceUpdate(): Boolean? = forceUpdateState.value

    fun getExternalTextState(): TextInputUpdateController = externalTextState.value

    fun getTextState(): TextInputUpdateController = textState.value

    fun getTypeState(): TextInputTypeController = inputType.value

    fun setForceUpdate(forceUpdate: Boolean?) {
        forceUpdateState.value = forceUpdate
    }

    fun setExternalTextState(externalTextState: TextInputUpdateController) {
        this.externalTextState.value = externalTextState
    }

    fun setTextState(textState: TextInputUpdateController) {
        this.textState.value = textState
    }

    fun setTypeState(inputType: TextInputTypeController) {
        this.inputType.value = inputType
    }

    /**
     * Selection and forceUpdate replace the previous values on every call, so leaving selection
     * out clears an earlier one to null.
     */
    open fun updateText(text: String, selection: TextRange? = null, forceUpdate: Boolean = false) {
        setTextState(
            getTextState().copy(
                newText = text,
                selection = selection,
                recompose = getTextState().recompose.not(),
                forceUpdate = forceUpdate,
            ),
        )
    }

    /**
     * Only the external controller changes, and its forceUpdate is carried over from the current
     * external value.
     */
    fun updateTextFromExternalKeyboard(text: String, selection: TextRange? = null) {
        setExternalTextState(
            getExternalTextState().copy(
                newText = text,
                selection = selection,
                recompose = getExternalTextState().recompose.not(),
            ),
        )
    }

    /**
     * Setting the same type twice still yields two different controllers because recompose
     * differs.
     */
    fun setInputType(textInputType: TextInputType) {
        setTypeState(
            getTypeState().copy(
                textInputType = textInputType,
                recompose = getTypeState().recompose.not(),
            ),
        )
    }
}
