/*
 * A general text field that wraps a TextInputViewImpl and exposes its text, focus, selection,
 * input-type, filter and state-saving controls by forwarding each call. The one delegate object is
 * viewed through several interface-typed fields, so every call, whichever interface it belongs to,
 * reaches the same underlying EditText. Saved instance state comes from the delegate rather than
 * from the view hierarchy. setIcon adds an optional trailing icon whose container also acts as the
 * click target.
 */
package com.calnono.one.presentation.view.input.generic

import android.content.Context
import android.os.Parcelable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnono.one.presentation.databinding.ViewGenericEditTextBinding
import app.activity.result.ColorIds
import ui.inputfield.TextInputView
import ui.inputfield.TextInputViewImpl
import app.ui.lifecycle.TextChangedListener
import app.common.view.getColorCompat
import app.common.view.getDrawableCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint

class GenericEditText(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), TextInputView,
    TextInputView.InputTypeControl,
    TextInputView.InputFilterSettings,
    TextInputView.FocusControl,
    TextInputView.SelectionControl  {

    private val binding = ViewGenericEditTextBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Built from the inflated binding, so binding must be initialised first; property initialisers
     * run in declaration order.
     */
    private val delegate: TextInputView = TextInputViewImpl(
        context = context,
        attrs = attrs,
        wrapper = binding.inputLayout,
        editText = binding.input,
        labelTextView = binding.labelText,
        fullTouchArea = binding.container,
    )
    /**
     * Each cast runs at construction and throws ClassCastException unless TextInputViewImpl
     * implements that interface. The five fields are aliases of delegate, not separate objects.
     */
    private val inputTypeDelegate: TextInputView.InputTypeControl = delegate as TextInputView.InputTypeControl
    private val filterDelegate: TextInputView.InputFilterSettings = delegate as TextInputView.InputFilterSettings
    private val focusDelegate: TextInputView.FocusControl = delegate as TextInputView.FocusControl
    private val selectionDelegate: TextInputView.SelectionControl = delegate as TextInputView.SelectionControl
    /**
     * This interface is not implemented by the class itself. It is used only to save and restore
     * the delegate's state.
     */
    private val stateDelegate: TextInputView.StateControl = delegate as TextInputView.StateControl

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

    override fun clearInputFocus() {
        focusDelegate.clearInputFocus()
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        delegate.setOnEditorActionListener(listener)
    }

    override fun setImeOptions(imeOptions: Int) {
        delegate.setImeOptions(imeOptions)
    }

    override var text: CharSequence
        get() = delegate.text
        set(value) {
            delegate.text = value
        }

    override fun clear() {
        delegate.clear()
    }

    override fun showError(show: Boolean, message: CharSequence) {
        delegate.showError(show, message)
    }

    override fun requestInputFocus() {
        focusDelegate.requestInputFocus()
    }

    /**
     * View requires super to be called here, or state dispatch throws. Passing null meets that
     * requirement while the real state goes to the delegate.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(null)
        stateDelegate.restoreState(state)
    }

    /**
     * The result of super is dropped, but the call is still needed to satisfy View's super-call
     * check. Only the delegate's Parcelable is returned and later handed back to
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()
        return stateDelegate.saveState()
    }

    /**
     * Whether state is saved is decided by the delegate, so these two overrides, not View's own
     * flag, control whether onSaveInstanceState produces state.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        delegate.setSaveEnabled(enabled)
    }

    override fun isSaveEnabled(): Boolean = delegate.isSaveEnabled()

    override val selectionStart: Int
        get() = selectionDelegate.selectionStart

    override val selectionEnd: Int
        get() = selectionDelegate.selectionEnd

    override fun setSelection(index: Int) {
        selectionDelegate.setSelection(index)
    }

    override fun setTextSelectable(value: Boolean) {
        selectionDelegate.setTextSelectable(value)
    }

    override fun setAutofillHints(vararg hints: String?) {
        delegate.setAutofillHints(*hints)
    }

    override var editTextFocusable: Boolean
        get() = focusDelegate.editTextFocusable
        set(value) {
            focusDelegate.editTextFocusable = value
        }

    override var focusChangeListener: OnFocusChangeListener?
        get() = focusDelegate.focusChangeListener
        set(value) {
            focusDelegate.focusChangeListener = value
        }

    override var inputType: Int
        get() = inputTypeDelegate.inputType
        set(value) {
            inputTypeDelegate.inputType = value
        }

    override var maxLength: Int?
        get() = filterDelegate.maxLength
        set(value) {
            filterDelegate.maxLength = value
        }

    override var filter: InputFilter?
        get() = filterDelegate.filter
        set(value) {
            filterDelegate.filter = value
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
     * The icon is an Android resource id. The container stays hidden when no drawable resolves,
     * and the same container receives the throttled click listener.
     */
    fun setIcon(icon: Int, onClickListener: OnClickListener?) {
        val d = getDrawableCompat(icon)
        binding.icon.setImageDrawable(d)
        binding.icon.setImageTint(getColorCompat(ColorIds.iconTint))
        // getResourceEntryName throws Resources.NotFoundException for an id that is not a
        // resource, so icon must be a real resource id even when the drawable lookup would return
        // null.
        binding.icon.tag = context.resources.getResourceEntryName(icon)
        binding.container.isVisible = d != null
        binding.container.setDefaultThrottledClickListener(onClickListener)

        // A clickable icon gets the theme's selectableItemBackground, resolved to a resource id,
        // so it shows touch feedback.
        if (onClickListener != null) {
            val value = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                value,
                true
            )
            binding.container.setBackgroundResource(value.resourceId)
        } else {
            // Without a listener, the ripple set by an earlier call is replaced by the plain
            // ColorIds.baseColor background.
            binding.container.setBackgroundResource(ColorIds.baseColor)
        }
    }
}
