/*
 * Builds a phone-number input from an inflated layout that accepts digits only, holds at most 11
 * characters and is shown through a "### ### ###" mask. Most TextInputView members are forwarded
 * to one TextInputViewImpl wrapped around the bound views. The four interface fields are casts of
 * that same object, so every call reaches shared state. On top of that the widget adds a prefix
 * text, an optional clickable prefix icon, a background swap and an error display that also shifts
 * the prefix's top padding.
 */
package com.calnono.one.pl.topup.ui.feature.topup

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calnono.one.pl.topup.ui.databinding.ViewPhoneNumberEditTextBinding
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.common.view.dpToRoundedPixels
import app.common.view.getColorCompat
import app.common.view.getDrawableCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import app.common.view.setMaxLength
import ui.inputfield.TextInputView
import ui.inputfield.TextInputViewImpl
import app.ui.lifecycle.TextChangedListener
import ui.mask.MaskFormatter
import ui.mask.ResponseListener

class PhoneNumberEditText(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs), TextInputView, TextInputView.InputTypeAware, TextInputView.LengthLimited,
    TextInputView.FocusAware, TextInputView.Selectable {
    /**
     * Both backgrounds are resolved once at construction and are only swapped in by
     * setFocusedState.
     */
    private var focusedBackground: Drawable? = ContextCompat.getDrawable(context, DrawableIds.bg_input_focused)
    private val unfocusedBackground: Drawable? = ContextCompat.getDrawable(context, DrawableIds.bg_input_unfocused)

    /**
     * Must stay above inputView, because property initializers run in declaration order and the
     * impl is handed views from this binding. The two-argument inflate attaches the layout to this
     * RelativeLayout.
     */
    private val binding = ViewPhoneNumberEditTextBinding.inflate(LayoutInflater.from(context), this)

    // One implementation backs all the input view interfaces of this widget
    private val inputView: TextInputView = TextInputViewImpl(
        context, attrs,
        binding.phoneInputLayout,
        binding.phoneInput,
        binding.phoneHintText,
        binding.phoneContainer
    )
    /**
     * Each cast runs at construction, so the widget would throw ClassCastException as soon as it
     * is created if TextInputViewImpl did not implement one of these interfaces.
     */
    private val inputTypeDelegate = inputView as TextInputView.InputTypeAware
    private val lengthDelegate = inputView as TextInputView.LengthLimited
    private val focusDelegate = inputView as TextInputView.FocusAware
    private val selectionDelegate = inputView as TextInputView.Selectable

    init {
        binding.phoneInput.inputType = InputType.TYPE_CLASS_NUMBER

        // Eleven characters fit the mask exactly: nine digits plus the two separating spaces in
        // "### ### ###".
        binding.phoneInput.setMaxLength(11)
        setMask("### ### ###")
    }

    /**
     * The prefix is stored as the text of the phoneErrorText view, so reading it returns whatever
     * that view currently shows.
     */
    var countryPrefix: String
        get() = binding.phoneErrorText.text.toString()
        set(value) {
            binding.phoneErrorText.setText(value)
        }

    private fun setMask(mask: String) {
        // The listener ignores every response, so nothing here reacts to the formatter's result.
        MaskFormatter.applyMask(binding.phoneInput, mask, object : ResponseListener {
            override fun onResponse(response: String) = Unit
        })
    }

    /**
     * After the impl shows or hides the error, the prefix padding is adjusted to match:
     * showError(true, msg) sets its top padding to -4 dp and showError(false, null) sets it to -2
     * dp.
     */
    override fun showError(isVisible: Boolean, message: CharSequence?) {
        inputView.showError(isVisible, message)
        setPrefixPadding(isVisible)
    }

    fun setOnNumberChangeWatcher(watcher: TextChangedListener) {
        binding.phoneInput.addTextChangedListener(watcher)
    }

    fun setOnPhoneFocusChangeListener(listener: View.OnFocusChangeListener?) {
        binding.phoneInput.onFocusChangeListener = listener
    }

    /**
     * Whether the container is visible follows whether the drawable resolved. A null drawable
     * hides it, but the tint and click listener are still applied.
     */
    fun setPrefixIcon(@DrawableRes icon: Int, onClickListener: View.OnClickListener) =
        with(binding) {
            val drawable = getDrawableCompat(this@PhoneNumberEditText, icon)
            phoneIcon.setImageDrawable(drawable)
            phoneIcon.setImageTint(getColorCompat(this@PhoneNumberEditText, ColorIds.icon_tint))
            phoneContainer.isVisible = drawable != null
            phoneContainer.setDefaultThrottledClickListener(onClickListener)
        }

    /**
     * True selects the focused background and false the unfocused one; nothing else about the
     * error state changes here.
     */
    fun setFocusedState(isErrorVisible: Boolean) {
        when (isErrorVisible) {
            true -> binding.phoneInputLayout.background = focusedBackground
            false -> binding.phoneInputLayout.background = unfocusedBackground
        }
    }

    /**
     * The getter converts the Editable to a String, so the returned value is a snapshot that later
     * typing does not alter.
     */
    override var text: CharSequence
        get() = binding.phoneInput.text.toString()
        set(value) {
            binding.phoneInput.setText(value)
        }

    /**
     * Reset, clear, error, hint and text-listener calls go to inputView directly, while focus,
     * length, input-type and selection calls go through the typed casts. Both paths reach the same
     * object.
     */
    override fun resetInput() {
        inputView.resetInput()
    }

    override fun requestInputFocus() {
        focusDelegate.requestInputFocus()
    }

    override fun clear() {
        inputView.clear()
    }

    override var editTextFocusable: Boolean
        get() = focusDelegate.editTextFocusable
        set(value) {
            focusDelegate.editTextFocusable = value
        }

    override var errorMessage: CharSequence?
        get() = inputView.errorMessage
        set(value) {
            inputView.errorMessage = value
        }

    override var filter: InputFilter?
        get() = lengthDelegate.filter
        set(value) {
            lengthDelegate.filter = value
        }

    override var focusChangeListener: View.OnFocusChangeListener?
        get() = focusDelegate.focusChangeListener
        set(value) {
            focusDelegate.focusChangeListener = value
        }

    override var hintMessage: CharSequence?
        get() = inputView.hintMessage
        set(value) {
            inputView.hintMessage = value
        }

    override var inputType: Int
        get() = inputTypeDelegate.inputType
        set(value) {
            inputTypeDelegate.inputType = value
        }

    override var maxLength: Int?
        get() = lengthDelegate.maxLength
        set(value) {
            lengthDelegate.maxLength = value
        }

    override var onTextChangedListener: TextChangedListener?
        get() = inputView.onTextChangedListener
        set(value) {
            inputView.onTextChangedListener = value
        }

    override val selectionEnd: Int
        get() = selectionDelegate.selectionEnd

    override val selectionStart: Int
        get() = selectionDelegate.selectionStart

    /**
     * Save state is forwarded to the impl instead of using RelativeLayout's own save flag.
     */
    override fun isSaveEnabled(): Boolean = inputView.isSaveEnabled()

    override fun refreshInput() {
        inputView.refreshInput()
    }

    override fun clearInputFocus() {
        focusDelegate.clearInputFocus()
    }

    override fun setImeOptions(imeOptions: Int) {
        inputView.setImeOptions(imeOptions)
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        inputView.setOnEditorActionListener(listener)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        inputView.setSaveEnabled(enabled)
    }

    override fun setSelection(index: Int) {
        selectionDelegate.setSelection(index)
    }

    override fun setTextSelectable(value: Boolean) {
        selectionDelegate.setTextSelectable(value)
    }

    /**
     * Only the top padding changes; left, right and bottom are read back from the view first so
     * the call keeps them.
     */
    private fun setPrefixPadding(isVisible: Boolean) {
        val leftPadding = binding.phoneErrorText.paddingLeft
        val rightPadding = binding.phoneErrorText.paddingRight
        val bottomPadding = binding.phoneErrorText.paddingBottom
        val topPadding = when (isVisible) {
            true -> context.dpToRoundedPixels(-4)
            false -> context.dpToRoundedPixels(-2)
        }
        binding.phoneErrorText.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
    }
}
