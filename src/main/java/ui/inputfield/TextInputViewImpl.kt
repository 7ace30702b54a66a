/*
 * Wraps a Material TextInputLayout, its TextInputEditText and a separate error TextView behind the
 * TextInputView contract, forwarding most calls straight to the edit text. Construction reads
 * optional XML attributes and resolves paddings, colors and backgrounds; setup() then pushes the
 * input type and installs the focus and text listeners. Padding is the shared state. updatePadding
 * picks one of three layouts from the hint, the focus and the current text, and it reruns on focus
 * changes, hint changes and text assignment. showError swaps backgrounds and hint colors, and any
 * later edit clears the error again.
 */
package ui.inputfield

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.activity.result.ColorIds
import app.activity.result.DimenIds
import app.activity.result.DrawableIds
import app.activity.result.StyleableAttributes
import app.common.view.clearText
import app.common.view.dpToRoundedPixels
import app.common.view.getColorCompat
import app.ui.lifecycle.TextChangedListener
import app.util.android.KeyboardUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TextInputViewImpl(
    context: Context,
    attrs: AttributeSet? = null,
    wrapper: TextInputLayout,
    editText: TextInputEditText,
    labelTextView: TextView,
    fullTouchArea: View? = null
) : TextInputView,
    TextInputView.InputTypeControl,
    TextInputView.FocusControl,
    TextInputView.InputFilterSettings,
    TextInputView.SelectionControl,
    TextInputView.StateControl {

    private val inputLayout: TextInputLayout = wrapper
    private val editText: TextInputEditText = editText
    private val errorLabel: TextView = labelTextView
    /**
     * Optional view beside the input whose measured width drives the right padding; it can be
     * swapped later through setRightPlaceholder.
     */
    private var rightPlaceholder: View? = fullTouchArea

    private var errorBackground: Drawable?
    private val defaultBackground: Drawable?

    private var errorColor: ColorStateList
    private var defaultColor: ColorStateList

    /**
     * Starts from the same dimension as leftPadding and is replaced once a placeholder has been
     * laid out.
     */
    private var rightPadding = context.resources.getDimension(DimenIds.m).toInt()
    private val topPadding: Int
    private val bottomPadding: Int
    private val leftPadding: Int
    private val hintOffset: Int

    override var hintMessage: CharSequence = ""
        set(value) {
            field = value
            // Reapplies the hint text, hint colors and padding, because whether the hint is empty
            // changes which padding case updatePadding picks.
            applyHintLayout()
        }

    override var errorMessage: CharSequence = ""

    override var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(type) {
            field = type
            // The initial TYPE_CLASS_TEXT value never passes through this setter, which is why
            // setup() also copies inputType to the edit text.
            editText.inputType = inputType
        }

    private val hintSpacing: Float

    init {
        // Without attrs, the hint and error stay empty and the edit text keeps its own IME
        // options; with attrs, a missing IME option falls back to IME_ACTION_DONE.
        if (null != attrs) {
            val types = context.obtainStyledAttributes(attrs, StyleableAttributes.X, 0, 0)

            hintMessage = types.getString(StyleableAttributes.Z).orEmpty()
            errorMessage = types.getString(StyleableAttributes.Y).orEmpty()
            editText.imeOptions = types.getInt(
                StyleableAttributes.a0, EditorInfo.IME_ACTION_DONE
            )
            types.recycle()
        }
        topPadding = context.dpToRoundedPixels(2)
        bottomPadding = context.resources.getDimension(DimenIds.k).toInt()
        leftPadding = context.resources.getDimension(DimenIds.m).toInt()
        hintOffset = context.resources.getDimension(DimenIds.l).toInt()

        updateRightPadding()

        errorBackground = ContextCompat.getDrawable(context, DrawableIds.f)
        defaultBackground = ContextCompat.getDrawable(context, DrawableIds.e)
        errorColor = ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.P))
        defaultColor = ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.h))
        hintSpacing = context.resources.getDimension(DimenIds.n)

        // Runs last, so every padding, color and drawable field is already set when padding is
        // applied and the listeners can start calling showError.
        setup()
    }

    /**
     * The placeholder width is only known after layout, so the right padding
     * is recalculated in a posted action.
     */
    private fun updateRightPadding() {
        val placeholder = rightPlaceholder
        if (placeholder != null) {
            with(placeholder) {
                // Before layout the width is zero, hence the post. Example: a 40 px placeholder at
                // density 2 gives 40 + 16 = 56 px. The new value is used the next time
                // updatePadding runs.
                post {
                    rightPadding = width + context.dpToRoundedPixels(8)
                }
            }
        }
    }

    override var onTextChangedListener: TextChangedListener? = null
        set(listener) {
            if (listener != null) {
                editText.addTextChangedListener(listener)
            } else {
                // Removal uses the listener stored so far, so field must change only after this
                // branch; setting a non-null listener adds it without detaching an earlier one.
                editText.removeTextChangedListener(onTextChangedListener)
            }
            field = listener
        }

    private fun addTextWatcher() {
        editText.addTextChangedListener(object : TextChangedListener() {
            override fun afterTextChanged(s: Editable) {
                // Any edit while an error is shown clears it using the stored message, restoring
                // the default background and colors.
                if (inputLayout.isErrorEnabled) {
                    showError(show = false)
                }
            }
        })
    }

    private fun applyHintLayout() = inputLayout.apply {
        hint = hintMessage
        setHintTextColor(ColorStateList.valueOf(inputLayout.getColorCompat(ColorIds.u)))
        setDefaultHintTextColor(ColorStateList.valueOf(inputLayout.getColorCompat(ColorIds.u)))
        updatePadding(this@TextInputViewImpl.editText.hasFocus())
    }

    override var focusChangeListener: View.OnFocusChangeListener? = null

    private fun addFocusListener() {
        editText.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            focusChangeListener?.onFocusChange(view, hasFocus)
            updatePadding(hasFocus)
        }
    }

    @Suppress("MagicNumber")
    private fun updatePadding(hasFocus: Boolean) {
        // With a hint and either focus or text, the field gets a small top padding and no bottom
        // padding. With a hint on an empty, unfocused field, it gets bottom padding instead. With
        // no hint, the content is lifted by a negative top padding of hintOffset. Left and right
        // padding are the same in all three cases.
        if (hintMessage.isNotEmpty() && (hasFocus || editText.text?.isNotEmpty() == true)) {
            inputLayout.setPadding(
                leftPadding,
                topPadding,
                rightPadding,
                0
            )
        } else if (hintMessage.isNotEmpty()) {
            inputLayout.setPadding(
                leftPadding,
                0,
                rightPadding,
                bottomPadding
            )
        } else {
            inputLayout.setPadding(leftPadding, -hintOffset, rightPadding, 0)
        }
    }

    override var maxLength: Int? = null
        set(length) {
            field = length
            applyFilters()
        }

    override var filter: InputFilter? = null
        set(filter) {
            field = filter
            applyFilters()
        }

    private fun applyFilters() {
        // Rebuilt from scratch on each change so filters never pile up; with both properties null
        // the edit text ends up with no filters at all. The custom filter runs before the length
        // limit.
        var filters = arrayOf<InputFilter>()

        val currentFilter = filter
        if (currentFilter != null) {
            filters += currentFilter
        }

        val currentMaxLength = maxLength
        if (currentMaxLength != null) {
            filters += InputFilter.LengthFilter(currentMaxLength)
        }

        editText.filters = filters
    }

    override fun saveState(): Parcelable {
        // text comes from toString on the edit text, so spans in the typed text are not saved.
        return SavedState(hintMessage, text)
    }

    override fun restoreState(state: Parcelable) {
        if (state is SavedState) {
            hintMessage = state.hintMessage

            // The hint is always restored, while the text is only restored when saving is enabled
            // on the edit text.
            if (isSaveEnabled()) {
                text = state.text
            }
        }
    }

    override fun showKeyboard() {
        KeyboardUtils.showKeyboard(editText.context, editText)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(editText.context, editText)
    }

    override fun clear() {
        editText.clearText()
    }

    override fun showError(show: Boolean, message: CharSequence) {
        // Stored even when hiding, so a later showError() with default arguments reuses this
        // message.
        errorMessage = message

        inputLayout.isErrorEnabled = show

        if (show) {
            inputLayout.background = errorBackground
            inputLayout.setHintTextColor(errorColor)
            inputLayout.setDefaultHintTextColor(errorColor)
        } else {
            inputLayout.background = defaultBackground
            inputLayout.setHintTextColor(defaultColor)
            inputLayout.setDefaultHintTextColor(defaultColor)
        }

        // The label shows only for an enabled error with a non-empty message, yet its text is
        // updated in every case.
        errorLabel.visibility = if (show && errorMessage.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        errorLabel.text = errorMessage
    }

    override fun setAutofillHints(vararg autofillHints: String?) {
        editText.setAutofillHints(*autofillHints)
    }

    override fun requestInputFocus() {
        editText.requestFocus()
    }

    override fun clearInputFocus() = editText.clearFocus()

    override fun setImeOptions(imeOptions: Int) {
        editText.imeOptions = imeOptions
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editText.setOnEditorActionListener(listener)
    }

    override fun isSaveEnabled(): Boolean = editText.isSaveEnabled()

    override fun setSaveEnabled(enabled: Boolean) {
        editText.isSaveEnabled = enabled
    }

    override var text: CharSequence
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
            // Setting text can move the field between the empty and non-empty padding cases.
            updatePadding(editText.hasFocus())
        }

    override var editTextFocusable: Boolean
        get() = editText.isFocusable
        set(focusable) {
            editText.isFocusable = focusable
        }

    override val selectionEnd: Int
        get() = editText.selectionEnd
    override val selectionStart: Int
        get() = editText.selectionStart

    override fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    override fun setTextSelectable(selectable: Boolean) {
        editText.setTextIsSelectable(selectable)
    }

    protected fun setup() {
        // The input type is pushed first, then padding is applied for the current focus, and the
        // listeners are attached last, so only later focus changes and edits trigger them.
        editText.inputType = inputType

        updatePadding(editText.hasFocus())
        addFocusListener()
        addTextWatcher()
    }

    /**
     * Replaces the right placeholder view and recalculates the right padding from its width.
     *
     * @param editTextRightPlaceholder new View instance to be used as the right placeholder, or null for
     * none (the right padding then keeps its last value)
     */
    fun setRightPlaceholder(editTextRightPlaceholder: View?) {
        rightPlaceholder = editTextRightPlaceholder
        updateRightPadding()
    }
}
