/*
 * Wraps an inflated input layout, edit text, text view and button in one layout. It forwards every
 * TextInputView call, along with the input-type, filter, focus, selection and state interfaces, to
 * a single TextInputViewImpl built in init. Beyond forwarding it adds three operations on the
 * inflated views: configuring the action button, toggling whether the field and button react to
 * focus and taps, and attaching an input mask to the edit text.
 */
package com.calnono.one.presentation.view.input.mask

import android.content.Context
import android.os.Parcelable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.result.ColorIds
import app.common.view.getColorCompat
import app.common.view.getDrawableCompat
import app.common.view.setDefaultThrottledClickListener
import app.ui.lifecycle.TextChangedListener
import com.calnono.one.presentation.databinding.ViewMaskEditTextBinding
import ui.inputfield.TextInputView
import ui.inputfield.TextInputViewImpl
import ui.mask.attachMask
import ui.mask.ResponseListener

class MaskEditText(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), TextInputView,
    TextInputView.InputTypeControl,
    TextInputView.InputFilterSettings,
    TextInputView.FocusControl,
    TextInputView.SelectionControl {

    private val binding = ViewMaskEditTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created in init before any cast below; every handle field refers to this same object.
     */
    private val editor: TextInputView
    private val filterHandler: TextInputView.InputFilterSettings
    private val selectionHandler: TextInputView.SelectionControl
    private val inputTypeHandler: TextInputView.InputTypeControl
    private val stateHandler: TextInputView.StateControl
    private val focusHandler: TextInputView.FocusControl

    init {
        editor = TextInputViewImpl(
            context,
            attrs,
            binding.inputLayout,
            binding.inputEditText,
            binding.textView,
            binding.button
        )

        // Each cast throws ClassCastException during construction if the editor does not implement
        // that interface.
        inputTypeHandler = editor as TextInputView.InputTypeControl

        filterHandler = editor as TextInputView.InputFilterSettings

        focusHandler = editor as TextInputView.FocusControl

        selectionHandler = editor as TextInputView.SelectionControl

        stateHandler = editor as TextInputView.StateControl

    }

    // The mask result is not used here
    private class MaskResponseListener : ResponseListener {
        override fun onResponse(value: String) {

        }
    }

    override var errorMessage: CharSequence
        get() = editor.errorMessage
        set(message) {
            editor.errorMessage = message
        }

    override var hintMessage: CharSequence
        get() = editor.hintMessage
        set(message) {
            editor.hintMessage = message
        }

    override var text: CharSequence
        get() = editor.text
        set(text) {
            editor.text = text
        }

    override fun isSaveEnabled(): Boolean = editor.isSaveEnabled()
    override fun setSaveEnabled(enabled: Boolean) {
        editor.setSaveEnabled(enabled)
    }

    override fun setImeOptions(imeOptions: Int) {
        editor.setImeOptions(imeOptions)
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editor.setOnEditorActionListener(listener)
    }

    override var onTextChangedListener: TextChangedListener?
        get() = editor.onTextChangedListener
        set(listener) {
            editor.onTextChangedListener = listener
        }

    override var inputType: Int
        get() = inputTypeHandler.inputType
        set(type) {
            inputTypeHandler.inputType = type
        }

    override var maxLength: Int?
        get() = filterHandler.maxLength
        set(limit) {
            filterHandler.maxLength = limit
        }

    override var filter: InputFilter?
        get() = filterHandler.filter
        set(filter) {
            filterHandler.filter = filter
        }

    /**
     * Read from the editor on each access, so they reflect the current cursor rather than a cached
     * value.
     */
    override val selectionStart: Int get() = selectionHandler.selectionStart
    override val selectionEnd: Int get() = selectionHandler.selectionEnd

    override var editTextFocusable: Boolean
        get() = focusHandler.editTextFocusable
        set(focusable) {
            focusHandler.editTextFocusable = focusable
        }

    override fun clearInputFocus() {
        focusHandler.clearInputFocus()
    }

    override fun requestInputFocus() {
        focusHandler.requestInputFocus()
    }

    override var focusChangeListener: OnFocusChangeListener?
        get() = focusHandler.focusChangeListener
        set(listener) {
            focusHandler.focusChangeListener = listener
        }


    override fun showKeyboard() {
        editor.showKeyboard()
    }

    override fun showError(visible: Boolean, message: CharSequence) {
        editor.showError(visible, message)
    }

    override fun hideKeyboard() {
        editor.hideKeyboard()
    }

    override fun clear() {
        editor.clear()
    }

    /**
     * The super call is needed for View's check that subclasses call through; handing it null
     * avoids its own state handling, because the parcel is the editor's saved state.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(null)
        stateHandler.restoreState(state)
    }

    /**
     * The framework's own state is dropped and the editor's state is returned in its place.
     */
    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()
        return stateHandler.saveState()
    }

    override fun setTextSelectable(selectable: Boolean) {
        selectionHandler.setTextSelectable(selectable)
    }

    override fun setSelection(index: Int) {
        selectionHandler.setSelection(index)
    }

    /**
     * Always shows the button and sets its title and background, replacing any background drawable
     * with a plain color. The default color is resolved when the call is made. With drawableId 0
     * neither icon nor listener changes, so an icon or listener from an earlier call stays in
     * place.
     */
    fun setActionButton(
        title: CharSequence,
        drawableId: Int = 0,
        backgroundColor: Int = getColorCompat(ColorIds.colorDefaultBackground),
        onClickListener: OnClickListener? = null
    ) {
        binding.button.apply {
            visibility = View.VISIBLE
            text = title
            setBackgroundColor(backgroundColor)
            // The icon and the click listener are only applied together
            if (drawableId != 0) {
                // The drawable goes in the top slot, so the icon sits above the title.
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    getDrawableCompat(drawableId),
                    null,
                    null
                )

                setDefaultThrottledClickListener(onClickListener)
            }
        }
    }

    /**
     * Changes focus and click handling only; text, enabled state and visibility are left as they
     * are. The inner edit text is reached through the layout and skipped if the layout holds none.
     * The button is switched along with the field.
     */
    fun setEditableMode(isEditable: Boolean) = with(binding) {
        inputLayout.isFocusable = isEditable
        inputLayout.isFocusableInTouchMode = isEditable
        inputLayout.isClickable = isEditable

        inputLayout.editText?.isFocusable = isEditable
        inputLayout.editText?.isFocusableInTouchMode = isEditable
        inputLayout.editText?.isClickable = isEditable

        button.isFocusable = isEditable
        button.isFocusableInTouchMode = isEditable
        button.isClickable = isEditable
    }

    /**
     * Each call passes a new MaskResponseListener, so every response from the mask is dropped; how
     * the mask reshapes the text is decided inside attachMask.
     */
    fun setMask(mask: String) {
        binding.inputEditText.attachMask(mask, MaskResponseListener())
    }

}
