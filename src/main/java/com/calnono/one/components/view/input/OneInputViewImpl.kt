/*
 * Wraps an EditText with its error label, error container and outer container into one input
 * component driven by a single state value. Setting state restyles the container and text from
 * that state's resources, shows or hides the error view and moves focus. The EditText's focus
 * listener feeds back into state, so focus changes and state changes drive each other. XML
 * attributes are read once in init. After that, initViews applies the input type and label and
 * binds the focus listener. Most setters write both a private field and the matching EditText
 * property, while several getters read the EditText directly.
 */
package com.calnono.one.components.view.input

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.common.view.setAccessibilityFocus
import com.calnono.one.components.extension.clearText
import com.calnono.one.components.extension.getColorFromResource
import com.calnono.one.components.extension.getDrawableResource
import com.calnono.one.components.extension.setTextSizeFromResource
import com.calnono.one.components.extension.setTextSizeSp
import ui.resources2.BarChartStyleable
import ui.resources2.DimenIds

class OneInputViewImpl(
    private val context: Context,
    private val editText: EditText,
    private val errorLabel: TextView,
    private val errorView: ViewGroup,
    private val containerView: ViewGroup,
    attrs: AttributeSet?
) : OneInputApi, OneInputApi.FocusChangeApi, OneInputApi.InputTypeApi {

    /**
     * Assigning runs applyState synchronously. The field is stored first, so focus callbacks fired
     * inside applyState already see the new state.
     */
    override var state: OneInputState = OneInputState.INACTIVE
        set(value) {
            field = value
            applyState(value)
        }

    override var hintMessage: CharSequence = ""
        set(value) {
            field = value
            editText.hint = value
        }

    private var labelText: CharSequence = ""

    private var gravity: Int = Gravity.CENTER
    private var autoSizeEnabled = false
    private var textSize: Float = 18F
    private var textColorRes: Int = DimenIds.text_black
    /**
     * A LengthFilter of this size is added only through setMaxLength, which init reaches only when
     * attrs is non-null.
     */
    private var maxLength: Int = 140
    private var filters: Array<InputFilter> = emptyArray()
    private var imeOptions: Int = EditorInfo.IME_ACTION_DONE
    private var textWatcher: TextWatcher? = null
    private var contentDescription: CharSequence = ""

    private var focusChangeListener: View.OnFocusChangeListener? = null

    /**
     * The setter writes straight through to the EditText, and initViews pushes the current value
     * again after attributes are read.
     */
    override var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            editText.inputType = inputType
        }

    /**
     * Reads return a String snapshot of the EditText's content, not the live Editable.
     */
    override var text: CharSequence
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    /**
     * Attributes are read before initViews, so the focus listener is not bound yet while
     * readAttributes assigns state. A FOCUSED or WARNING attribute therefore requests focus
     * without feeding back into state.
     */
    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, BarChartStyleable.OneInputViewAttrs, 0, 0)
            readAttributes(typedArray)
            typedArray.recycle()
        }
        initViews()
    }

    private fun initViews() {
        with(editText) {
            inputType = this@OneInputViewImpl.inputType
        }
        errorLabel.text = labelText
        bindFocusListener()
    }

    /**
     * Each setter here writes through to the views at once, and state is applied first. The
     * gravity default comes from getGravity(), which is the EditText's current gravity, not the
     * gravity field. The other defaults are the field initial values.
     */
    private fun readAttributes(attrs: TypedArray) {
        state = OneInputState.fromValue(
            attrs.getInteger(BarChartStyleable.OneInputView_android_input_state, 0)
        ) ?: OneInputState.INACTIVE
        hintMessage = attrs.getString(BarChartStyleable.OneInputView_android_input_hint).orEmpty()
        setLabelText(attrs.getString(BarChartStyleable.OneInputView_android_input_label_text).orEmpty())
        text = attrs.getString(BarChartStyleable.OneInputView_android_input_text).orEmpty()
        setImeOptions(attrs.getInt(BarChartStyleable.OneInputView_android_input_imeOptions, imeOptions))
        setContentDescription(attrs.getString(BarChartStyleable.OneInputView_android_content_description).orEmpty())
        setGravity(attrs.getInt(BarChartStyleable.OneInputView_android_input_gravity, getGravity()))
        autoSizeEnabled = attrs.getBoolean(BarChartStyleable.OneInputView_android_input_autoSizeEnabled, autoSizeEnabled)
        setTextColorRes(attrs.getResourceId(BarChartStyleable.OneInputView_android_input_textColor, textColorRes))
        setTextSize(attrs.getFloat(BarChartStyleable.OneInputView_android_input_textSize, textSize))
        setMaxLength(attrs.getInt(BarChartStyleable.OneInputView_android_input_maxLength, maxLength))
    }

    /**
     * Every branch pulls background, focusability, enabled flag and colours from the enum entry.
     * The branches differ only in error view visibility and focus handling. ERROR clears focus,
     * which fires the focus listener with hasFocus false. Because the field already holds ERROR,
     * onFocusChanged leaves it unchanged. ERROR then moves accessibility focus to the error view
     * so it is announced.
     */
    private fun applyState(state: OneInputState) = when (state) {
        OneInputState.ERROR -> {
            containerView.background = context.getDrawableResource(state.background)
            containerView.isFocusable = state.isFocusable
            editText.isEnabled = state.enabled
            editText.setTextColor(context.getColorFromResource(state.fontColor))
            editText.setHintTextColor(context.getColorFromResource(state.hintTextColor))
            errorView.visibility = View.VISIBLE
            editText.clearFocus()
            errorView.setAccessibilityFocus()
        }
        OneInputState.INACTIVE -> {
            errorView.visibility = View.GONE
            containerView.background = context.getDrawableResource(state.background)
            containerView.isFocusable = state.isFocusable
            editText.isEnabled = state.enabled
            editText.setTextColor(context.getColorFromResource(state.fontColor))
            editText.setHintTextColor(context.getColorFromResource(state.hintTextColor))
            editText.clearFocus()
        }
        OneInputState.FOCUSED -> {
            containerView.background = context.getDrawableResource(state.background)
            containerView.isFocusable = state.isFocusable
            editText.isEnabled = state.enabled
            editText.setTextColor(context.getColorFromResource(state.fontColor))
            editText.setHintTextColor(context.getColorFromResource(state.hintTextColor))
            errorView.visibility = View.GONE
            requestInputFocus()
        }
        OneInputState.DISABLED -> {
            containerView.background = context.getDrawableResource(state.background)
            containerView.isFocusable = state.isFocusable
            editText.isEnabled = state.enabled
            editText.setTextColor(context.getColorFromResource(state.fontColor))
            editText.setHintTextColor(context.getColorFromResource(state.hintTextColor))
            errorView.visibility = View.GONE
            editText.clearFocus()
        }
        OneInputState.WARNING -> {
            containerView.background = context.getDrawableResource(state.background)
            containerView.isFocusable = state.isFocusable
            editText.isEnabled = state.enabled
            editText.setTextColor(context.getColorFromResource(state.fontColor))
            editText.setHintTextColor(context.getColorFromResource(state.hintTextColor))
            errorView.visibility = View.VISIBLE
            editText.requestFocus()
        }
    }

    override fun setSelection(position: Int) = editText.setSelection(position)

    override fun setFocusChangeListener(listener: View.OnFocusChangeListener?) {
        focusChangeListener = listener
    }

    fun setAutoSizeEnabled(enabled: Boolean) {
        autoSizeEnabled = enabled
    }

    fun setTextColorRes(colorRes: Int) {
        if (!isAutoSizeEnabled()) editText.setTextSizeFromResource(colorRes)
        textColorRes = colorRes
    }

    fun setTextSize(textSize: Float) {
        if (isAutoSizeEnabled()) editText.setTextSizeSp(textSize)
        this.textSize = textSize
    }

    override fun clear() {
        editText.clearText()
    }

    fun clearFocus() {
        editText.clearFocus()
    }

    fun getContentDescription(): CharSequence = contentDescription

    fun getLabelText(): CharSequence = labelText

    fun getFocusChangeListener(): View.OnFocusChangeListener? = focusChangeListener

    /**
     * Reads the EditText, so it also reflects gravity set on the view outside setGravity.
     */
    fun getGravity(): Int = editText.gravity

    /**
     * Like getFilters, this reads the EditText rather than the stored field.
     */
    fun getImeOptions(): Int = editText.imeOptions

    fun getFilters(): Array<InputFilter> = editText.filters

    fun getMaxLength(): Int = maxLength

    fun getTextWatcher(): TextWatcher? = textWatcher

    fun getTextColorRes(): Int = textColorRes

    fun getTextSize(): Float = textSize

    fun isAutoSizeEnabled(): Boolean = autoSizeEnabled

    fun requestInputFocus() {
        editText.requestFocus()
    }

    /**
     * The lambda captures this instance and routes to the companion function, which takes the
     * component explicitly.
     */
    private fun bindFocusListener() {
        editText.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(this, view, hasFocus)
        }
    }

    fun setContentDescription(contentDescription: CharSequence) {
        editText.contentDescription = contentDescription
        this.contentDescription = contentDescription
    }

    /**
     * Keeps the error view's content description equal to the label, so accessibility focus on the
     * error view announces the label text.
     */
    fun setLabelText(labelText: CharSequence) {
        this.labelText = labelText
        errorLabel.text = labelText
        errorView.contentDescription = getLabelText()
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
        editText.gravity = gravity
    }

    fun setImeOptions(imeOptions: Int) {
        this.imeOptions = imeOptions
        editText.imeOptions = imeOptions
    }

    fun setFilters(filters: Array<InputFilter>) {
        editText.filters = filters
        this.filters = filters
    }

    /**
     * Appends to the filter array currently on the EditText rather than replacing it, so filters
     * set earlier through setFilters are kept.
     */
    fun setMaxLength(maxLength: Int) {
        setFilters(getFilters() + InputFilter.LengthFilter(maxLength))
        this.maxLength = maxLength
    }

    /**
     * A non-null watcher is added to the EditText. Null removes the watcher stored from the
     * previous call. The stored reference is updated only afterwards, which is what lets the null
     * branch still find the old watcher.
     */
    fun setTextWatcher(textWatcher: TextWatcher?) {
        textWatcher?.let {
            editText.addTextChangedListener(textWatcher)
        } ?: editText.removeTextChangedListener(getTextWatcher())
        this.textWatcher = textWatcher
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    companion object {
        /**
         * The external listener runs first, before state changes. Gaining focus always sets
         * FOCUSED, even from ERROR, DISABLED or WARNING. Losing focus resets to INACTIVE only from
         * FOCUSED or INACTIVE, so error, disabled and warning styling survive a blur.
         */
        private fun onFocusChanged(
            view: OneInputViewImpl,
            changedView: View,
            hasFocus: Boolean
        ) {
            with(view) {
                getFocusChangeListener()?.onFocusChange(changedView, hasFocus)
                if (hasFocus) state = OneInputState.FOCUSED
                else if (state != OneInputState.ERROR && state != OneInputState.DISABLED && state != OneInputState.WARNING)
                    state = OneInputState.INACTIVE
            }
        }
    }
}
