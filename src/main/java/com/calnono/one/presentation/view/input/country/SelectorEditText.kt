/*
 * A country-style selector field that the user cannot type into: it shows the chosen option's name
 * as its text and an upper-case two-character code in a separate label. All TextInputView
 * behaviour is forwarded to a TextInputViewImpl built over the inflated binding. Focus is switched
 * off at construction, and taps are routed through dividerView. Callers push a selection with
 * setOption or setOptionCode and read the code back with getOptionCode.
 */
package com.calnono.one.presentation.view.input.country

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnono.one.presentation.databinding.ViewSelectorEditTextBinding
import ui.inputfield.TextInputView
import ui.inputfield.TextInputViewImpl
import app.ui.lifecycle.TextChangedListener
import app.common.view.setDefaultThrottledClickListener

class SelectorEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), TextInputView {
    private val binding = ViewSelectorEditTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Owns the input state. Every TextInputView member below forwards to it, so label, error and
     * hint handling follow TextInputViewImpl.
     */
    private val delegate: TextInputView = TextInputViewImpl(
        context = context,
        attrs = attrs,
        wrapper = binding.selectorInputLayout,
        editText = binding.selectorInput,
        labelTextView = binding.titleText,
        fullTouchArea = binding.selectorLayout,
    )

    /**
     * Runs after binding and delegate are initialised, because it uses both. The cast only holds
     * because delegate is created as TextInputViewImpl just above.
     */
    init {
        disableFocus()
        (delegate as TextInputViewImpl).inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    /**
     * Clicks go to dividerView rather than this layout, so a listener set here fires on taps over
     * that view, throttled by setDefaultThrottledClickListener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.dividerView.setDefaultThrottledClickListener(listener)
    }

    /**
     * Neither the wrapper nor the EditText can take focus or clicks, so the keyboard is not opened
     * by touching the field and selection is left to the click listener.
     */
    private fun disableFocus() {
        with(binding) {
            selectorInputLayout.isFocusable = false
            selectorInputLayout.isFocusableInTouchMode = false
            selectorInputLayout.isClickable = false
            selectorInput.isFocusable = false
            selectorInput.isFocusableInTouchMode = false
            selectorInput.isClickable = false
        }
    }

    override var onTextChangedListener: TextChangedListener?
        get() = delegate.onTextChangedListener
        set(value) {
            delegate.onTextChangedListener = value
        }

    override fun showKeyboard() {
        delegate.showKeyboard()
    }

    override fun hideKeyboard() {
        delegate.hideKeyboard()
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        delegate.setOnEditorActionListener(listener)
    }

    override var text: CharSequence
        get() = delegate.text
        set(value) {
            delegate.text = value
        }

    override fun clear() {
        delegate.clear()
    }

    override fun setImeOptions(imeOptions: Int) {
        delegate.setImeOptions(imeOptions)
    }

    override fun showError(show: Boolean, message: CharSequence) {
        delegate.showError(show, message)
    }

    override var errorMessage: CharSequence
        get() = delegate.errorMessage
        set(value) {
            delegate.errorMessage = value
        }

    override var hintMessage: CharSequence
        get() = delegate.hintMessage
        set(value) {
            delegate.hintMessage = value
        }

    /**
     * optionCode needs at least two characters, because subSequence(0, 2) throws otherwise. For
     * example, "deu" is shown as "DE". The content description joins the layout hint and the
     * option name so screen readers announce both.
     */
    fun setOption(optionName: CharSequence, optionCode: CharSequence) {
        text = optionName
        binding.errorText.text = optionCode.subSequence(0, 2).toString().uppercase()
        with(binding) {
            dividerView.contentDescription = "${selectorInputLayout.hint}, $optionName"
        }
    }

    /**
     * Returns whatever setOption or setOptionCode last wrote into errorText, which is the
     * two-character upper-case form and not the full code passed in.
     */
    fun getOptionCode(): CharSequence = binding.errorText.text

    /**
     * Updates only the code label and leaves the text and the content description unchanged. It
     * has the same two-character minimum as setOption.
     */
    fun setOptionCode(optionCode: CharSequence) {
        binding.errorText.text = optionCode.subSequence(0, 2).toString().uppercase()
    }

}
