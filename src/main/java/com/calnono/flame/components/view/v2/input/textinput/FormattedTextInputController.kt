package com.calnono.flame.components.view.v2.input.textinput

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import app.common.kotlin.ApiMarker

/**
 * Class used to control and react to a text event in the TextInput Component. The user can intervene
 * to modify the text being set and the cursor position, and both of the values can be changed.
 * It was designed for formatted numeric input data.
 */
class FormattedTextInputController : TextInputStateHolder() {
    private val transformation: MutableState<((AmountInputData) -> AmountInputData)?> = mutableStateOf(null)
    /**
     * This flag is separate from the inherited forceUpdateState.
     */
    private val forceUpdate: MutableState<Boolean> = mutableStateOf(value = false)

    val forceUpdate2: Boolean
        get() = forceUpdate.value

    @ApiMarker
    override fun updateText(text: String, selection: TextRange?, forceUpdate: Boolean) {
        super.updateText(text, selection, forceUpdate)
    }

    fun getTransformation(): ((AmountInputData) -> AmountInputData)? {
        return transformation.value
    }

    /**
     * Same effect as updateText, but keeps the default arguments for selection and forceUpdate.
     */
    fun updateTextDirect(text: String, selection: TextRange? = null, forceUpdate: Boolean = false) {
        super.updateText(text, selection, forceUpdate)
    }

    /**
     * Overloads the parent's setForceUpdate(Boolean?), not overrides it. A non-null Boolean
     * argument resolves here, and a Boolean? argument resolves to the parent.
     */
    fun setForceUpdate(
        forceUpdate: Boolean,
    ) {
        this.forceUpdate.value = forceUpdate
    }

    fun setTransformation(
        transformation: ((AmountInputData) -> AmountInputData)?,
    ) {
        this.transformation.value = transformation
    }

    fun updateTransformation(
        update: (AmountInputData) -> AmountInputData,
    ) {
        // Also sets forceUpdate back to false, dropping any earlier force request.
        setTransformationAndForceUpdate(forceUpdate = false, update)
    }

    /**
     * Takes no null transformation; use setTransformation(null) to clear it.
     */
    fun setTransformationAndForceUpdate(
        forceUpdate: Boolean,
        update: (AmountInputData) -> AmountInputData,
    ) {
        setTransformation(update)
        setForceUpdate(forceUpdate)
    }
}
