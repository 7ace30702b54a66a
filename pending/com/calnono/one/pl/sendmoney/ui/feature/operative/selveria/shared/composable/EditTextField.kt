/*
 * Hosts a view-based text input inside Compose through AndroidView. The factory builds a
 * MaskEditText when a mask is given and a GenericEditText otherwise, and wires the focus and text
 * callbacks and the initial settings. The update step then keeps only the error display in line
 * with errorMessage on each recomposition. Text, hint, mask, input type and max length are applied
 * only at creation, so later changes to those parameters do not reach the view.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable

import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.one.pl.ui.extension.setOnStringChangedListener
import com.calnono.one.presentation.view.input.generic.GenericEditText
import com.calnono.one.presentation.view.input.mask.MaskEditText
import ui.inputfield.TextInputView
import app.logging3.logFocusChange

@Composable
fun EditTextField(
    modifier: Modifier = Modifier,
    sequence: CharSequence? = null,
    text: String?,
    errorMessage: String? = null,
    mask: String? = null,
    inputType: Int = 0,
    maxLength: Int? = null,
    name: String,
    onFocusChanged: (Boolean) -> Unit = {},
    onTextChanged: (String) -> Unit = {}
) {
    // The factory runs once per view instance, while update runs after creation and again on every
    // recomposition.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            if (mask != null) {
                MaskEditText(context).apply {
                    logFocusChange(name, onFocusChanged)
                    setOnTextChangedListener(TextChangedAdapter(onTextChanged))
                    setMask(mask)
                    // Turning off view state saving stops Android from restoring the view's own
                    // saved text over the text argument.
                    isSaveEnabled = false
                    setHintMessage(sequence.orEmpty())
                    setInputType(inputType)
                    setMaxLength(maxLength)
                    // The text parameter is read only here, so a new value passed on recomposition
                    // is not shown.
                    setText(text.orEmpty())
                    imeOptions = EditorInfo.IME_ACTION_DONE
                }
            } else {
                GenericEditText(context).apply {
                    logFocusChange(name, onFocusChanged)
                    setOnStringChangedListener { onTextChanged(it) }
                    isSaveEnabled = false
                    setHintMessage(sequence.orEmpty())
                    setInputType(inputType)
                    setMaxLength(maxLength)
                    setText(text.orEmpty())
                    imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }
        },
        update = {
            // Only refresh the error state when the shown message differs
            if ((it as TextInputView).errorMessage != errorMessage) {
                // The visible flag comes from whether a message exists: "Invalid" gives
                // showError(true, "Invalid"), and null gives showError(false, "").
                it.showError(errorMessage != null, errorMessage.orEmpty())
            }
        }
    )
}
