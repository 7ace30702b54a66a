/*
 * Contract for a labelled text input field. The top-level members cover keyboard, IME, hint,
 * error, text and the save flag. The nested interfaces group focus, input type, state, filter and
 * selection control, so a caller can depend on just one part. TextInputViewImpl implements the
 * outer interface and all five nested ones.
 */
package ui.inputfield

import android.os.Parcelable
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import app.ui.lifecycle.TextChangedListener

interface TextInputView {
    interface FocusControl {
        var focusChangeListener: View.OnFocusChangeListener?
        var editTextFocusable: Boolean

        fun requestInputFocus()
        fun clearInputFocus()
    }

    interface InputTypeControl {
        var inputType: Int
    }

    interface StateControl {
        fun saveState(): Parcelable
        fun restoreState(state: Parcelable)
    }

    interface InputFilterSettings {
        var maxLength: Int?
        var filter: InputFilter?
    }

    interface SelectionControl {
        fun setSelection(index: Int)
        fun setTextSelectable(selectable: Boolean)
        val selectionEnd: Int
        val selectionStart: Int
    }

    fun showKeyboard()
    fun hideKeyboard()
    fun setAutofillHints(vararg autofillHints: String?)
    fun setImeOptions(imeOptions: Int)
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?)
    fun clear()
    /**
     * The default message is read from errorMessage at call time, so showError() with no arguments
     * reuses whatever message was set last.
     */
    fun showError(show: Boolean = true, message: CharSequence = errorMessage)

    var hintMessage: CharSequence
    var errorMessage: CharSequence
    var onTextChangedListener: TextChangedListener?
    var text: CharSequence
    fun isSaveEnabled(): Boolean
    fun setSaveEnabled(enabled: Boolean)
}
