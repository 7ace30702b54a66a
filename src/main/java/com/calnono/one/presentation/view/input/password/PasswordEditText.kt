/*
 * Password field whose input, hint, error text, keyboard, focus and saved state are handled by a
 * TextInputViewImpl delegate; almost every interface member forwards to it. The view itself owns
 * only the visibility toggle. The passwordHidden flag decides the transformation method, the icon
 * drawable, the icon tag suffix and the text size, and refreshState applies all of them together.
 * A click on the input container flips the flag, refreshes and moves the caret to the end, and a
 * text watcher reapplies the size rule after each edit.
 */
package com.calnono.one.presentation.view.input.password

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.result.ColorIds
import app.activity.result.DimenIds
import app.activity.result.DrawableIds
import app.common.view.getColorCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import app.ui.lifecycle.TextChangedListener
import com.calnono.one.presentation.databinding.ViewPasswordEditTextBinding
import ui.inputfield.TextInputView
import ui.inputfield.TextInputViewImpl

class PasswordEditText(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), TextInputView, TextInputView.InputTypeControl, TextInputView.FocusControl  {
    companion object {
        const val DEFAULT_MAX_LENGTH = 8
    }

    /**
     * Writes the same tag on the input as setEditTag does, so whichever of the two runs last wins.
     */
    var tagValue: CharSequence? = null
        set(value) {
            field = value
            binding.passwordInput.tag = value
        }

    /**
     * Setting this writes the raw value to the icon's tag; the Hidden or Normal suffix is added
     * only when refreshState runs, for example on the next toggle.
     */
    var iconTag: CharSequence? = null
        set(value) {
            field = value
            binding.visibilityIcon.tag = value
        }

    /**
     * With iconTag "pwd", a true flag gives the icon tag "pwdHidden" and a false one "pwdNormal";
     * a null iconTag leaves the icon tag untouched.
     */
    private fun updateIconTag() {
        iconTag?.let { tag ->
            val textOn = if (passwordHidden) "Hidden" else "Normal"
            binding.visibilityIcon.tag = tag.toString() + textOn
        }
    }
    private val binding: ViewPasswordEditTextBinding = ViewPasswordEditTextBinding.inflate(LayoutInflater.from(context), this)
    private val textFieldDelegate: TextInputView = TextInputViewImpl(context, attrs, binding.passwordLayout, binding.passwordInput, binding.hintText, binding.inputContainer)
    /**
     * The delegate is cast once to each control interface; if it lacked one, construction would
     * fail with ClassCastException.
     */
    private val inputTypeControl = textFieldDelegate as TextInputView.InputTypeControl
    private val focusControl = textFieldDelegate as TextInputView.FocusControl
    private val stateControl = textFieldDelegate as TextInputView.StateControl

    private val defaultTextSize = context.resources.getDimension(DimenIds.textSizeDefault)
    private val activeTextSize = context.resources.getDimension(DimenIds.textSizeActive)

    /**
     * Starts false, so the field begins masked; true removes the masking and shows the characters.
     */
    private var passwordHidden = false

    /**
     * Kotlin runs initializers in textual order, so this block must stay below binding, the
     * delegate and the size fields it reads.
     */
    init {
        initView()
    }

    private fun initView() {
        // Goes through the overridden inputType property, so the value is applied by the delegate,
        // not directly on the EditText.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        refreshState()
        setupTextWatcher()
        setupIconClickListener()
    }

    /**
     * Applies the current flag to every dependent piece at once; it runs on init and after each
     * toggle.
     */
    private fun refreshState() {
        binding.passwordInput.transformationMethod =
            if (passwordHidden) null else PasswordTransformationMethod.getInstance()

        binding.passwordInput.text.let { text ->
            setAppropiateTextSize(text.isNullOrEmpty())
        }

        binding.visibilityIcon.setImageResource(
            if (passwordHidden) {
                DrawableIds.iconHiddenState
            } else {
                DrawableIds.iconNormalState
            }
        )
        binding.visibilityIcon.setImageTint(getColorCompat(ColorIds.iconTint))
        updateIconTag()
    }

    fun setEditTag(tag: String) {
        binding.passwordInput.tag = tag
    }

    private fun setAppropiateTextSize(isEmpty: Boolean) {
        // Active size is used only when the text is non-empty and masked; an empty field or an
        // unmasked one uses the default size.
        binding.passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (isEmpty || passwordHidden) defaultTextSize else activeTextSize)
    }

    private fun setupIconClickListener() {
        // The listener is on the whole input container, not only the icon, and disableInput does
        // not remove it.
        binding.inputContainer.setDefaultThrottledClickListener {
            togglePasswordVisibility()
        }
    }

    private fun togglePasswordVisibility() {
        passwordHidden = !passwordHidden
        refreshState()
        // Refocuses the field and puts the caret after the last character, using 0 when the text
        // is null.
        binding.passwordInput.requestFocus()
        binding.passwordInput.setSelection(binding.passwordInput.text?.length ?: 0)
    }

    private fun setupTextWatcher() {
        binding.passwordInput.addTextChangedListener(object : TextChangedListener() {
            override fun afterTextChanged(s: Editable?) {
                setAppropiateTextSize(s.isNullOrEmpty())
            }
        })
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces the whole filter array, so any earlier filters on the input are dropped and
        // only the newest length limit applies.
        binding.passwordInput.filters = arrayOf(
            InputFilter.LengthFilter(maxLength)
        )
    }

    fun enableInput() {
        binding.passwordInput.isEnabled = true
    }

    override fun requestInputFocus() {
        focusControl.requestInputFocus()
    }

    override fun showKeyboard() {
        textFieldDelegate.showKeyboard()
    }

    override fun hideKeyboard() {
        textFieldDelegate.hideKeyboard()
    }

    override fun clear() {
        textFieldDelegate.clear()
    }

    override fun showError(show: Boolean, message: CharSequence) {
        textFieldDelegate.showError(show, message)
    }

    override var editTextFocusable: Boolean
        get() = focusControl.editTextFocusable
        set(value) {
            focusControl.editTextFocusable = value
        }

    override var errorMessage: CharSequence
        get() = textFieldDelegate.errorMessage
        set(value) {
            textFieldDelegate.errorMessage = value
        }

    override var focusChangeListener: View.OnFocusChangeListener?
        get() = focusControl.focusChangeListener
        set(value) {
            focusControl.focusChangeListener = value
        }

    override var hintMessage: CharSequence
        get() = textFieldDelegate.hintMessage
        set(value) {
            textFieldDelegate.hintMessage = value
        }

    override var inputType: Int
        get() = inputTypeControl.inputType
        set(value) {
            inputTypeControl.inputType = value
        }

    override var onTextChangedListener: TextChangedListener?
        get() = textFieldDelegate.onTextChangedListener
        set(value) {
            textFieldDelegate.onTextChangedListener = value
        }

    override var text: CharSequence
        get() = textFieldDelegate.text
        set(value) {
            textFieldDelegate.text = value
        }

    override fun isSaveEnabled(): Boolean {
        return textFieldDelegate.isSaveEnabled()
    }

    override fun setSaveEnabled(enabled: Boolean) {
        textFieldDelegate.setSaveEnabled(enabled)
    }

    fun disableInput() {
        binding.passwordInput.isEnabled = false
    }

    override fun clearInputFocus() {
        focusControl.clearInputFocus()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The saved state belongs to the delegate, so the base view gets none
        super.onRestoreInstanceState(null)
        // The state passed in is whatever stateControl.saveState returned.
        stateControl.restoreState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The base result is discarded, but the call stays because View requires subclasses to
        // call super.onSaveInstanceState.
        super.onSaveInstanceState()
        return stateControl.saveState()
    }

    override fun setImeOptions(imeOptions: Int) {
        textFieldDelegate.setImeOptions(imeOptions)
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        textFieldDelegate.setOnEditorActionListener(listener)
    }
}
