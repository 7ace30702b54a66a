/*
 * Builds a row of single-character CodeEditText fields that together collect a short code, plus an
 * optional link that switches bullet masking on and off. XML attributes are read once in init, but
 * the fields are built only in onAttachedToWindow, so the field list is empty before the view is
 * attached. The view acts as text watcher and as focus, key and touch listener for every field.
 * Those callbacks share focusedView, atLastField and backspacePending to move focus forward after
 * typing, move it back on delete, and enable only the fields up to the focused one. Each text
 * change reports the joined code, and whether every field is filled, through
 * onOneInputCodeViewAction.
 */
package com.calnono.one.components.view.input.pin

import accessibility.plainToAnnotatedString
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.SingleLineTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.calnono.flame.components.view.button.ActionLinkView
import com.calnono.one.components.databinding.OneInputCodeViewBinding
import getPageUrl.CodeEditText
import icons.DrawableIds2
import kotlin.math.max
import strings.StringIds3
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable
import ui.resources2.DimenIds
import ui.resources2.DrawableIds
import ui.resources2.StringIds
import ui.resources2.StyleIds

class OneInputCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.attrI
) : ConstraintLayout(context, attrs, defStyleAttr), TextWatcher, View.OnFocusChangeListener, View.OnKeyListener,
    View.OnTouchListener {

    /**
     * Inflating with this view as parent attaches the layout's children, including codeContainer
     * and resendLink, directly to this ConstraintLayout.
     */
    private var binding: OneInputCodeViewBinding =
        OneInputCodeViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Sets how many fields createEditTexts builds and which index resolveBackground treats as the
     * end field; the codeLength attribute can replace it.
     */
    private var codeLength = 4
    private val editTexts = mutableListOf<CodeEditText>()

    /**
     * These hold dimension resource ids, not pixels; lineaLayoutParams and configureEditText
     * resolve them when the fields are built.
     */
    @DimenRes
    private var itemWidth = DimenIds.dimenLowerG

    @DimenRes
    private var itemHeight = DimenIds.dimenLowerF

    @DimenRes
    private var textSize = DimenIds.dimenLowerE

    /**
     * Holds a color resource id, resolved with ContextCompat.getColor for each field in
     * configureEditText.
     */
    @ColorRes
    private var textColor = StringIds.stringLowerG

    private var cursorVisible = true
    /**
     * One array is shared by every field; createEditTexts puts a LengthFilter(1) in its only slot,
     * so each field keeps at most one character.
     */
    private var filters: Array<InputFilter?> = arrayOfNulls(1)
    private var itemLayoutParams: LinearLayout.LayoutParams? = null
    private var inputType = OneInputType.TEXT
    /**
     * True when focus is on the final field and the input is numeric or masked; onKey reads it to
     * pick its delete path, and onTextChanged skips updateEnabledFields while it holds.
     */
    private var atLastField = false
    /**
     * Receives the joined code and a flag that is true when every field is filled.
     */
    var onOneInputCodeViewAction: ((Pair<String, Boolean>) -> Unit)? = null
    /**
     * While true, onTextChanged does not invoke the callback, so the per-field setText calls in
     * setValue stay silent and setValue reports for itself.
     */
    private var settingValue = false
    /**
     * Set when a field's text becomes empty; in onKey it turns a delete on the last field away
     * from the step-back-and-clear path.
     */
    private var backspacePending = false
    /**
     * Assigned only when a field gains focus and never reset on focus loss, so currentFocusIndex
     * keeps pointing at the last focused field.
     */
    private var focusedView: View? = null
    private var passwordMode = false
    var showLinkView = false
        set(value) {
            binding.resendLink.isVisible = value
            field = value
        }
    var oneLinkSelected = false
        set(value) {
            binding.resendLink.isSelected = value
            field = value
        }

    /**
     * Each assignment repaints all fields; before attachment the list is empty and the repaint
     * does nothing.
     */
    var inputCodeState = OneInputCodeState.NORMAL
        set(value) {
            field = value
            updateBackgrounds(value)
        }

    /**
     * When true, onKey passes every key event to maskKeyPress.
     */
    var enableNonNumericalKeys: Boolean = false

    /**
     * Attributes are read only when XML supplies them, so a view created in code keeps the
     * defaults above; the TypedArray is recycled once reading is done.
     */
    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, BarChartStyleable.OneInputCodeView, 0, 0)

            readAttributes(typedArray)

            typedArray.recycle()
        }
    }

    // Shows a mask character in the focused field when a letter or digit key is released
    private fun maskKeyPress(keyPressed: Int, keyEvent: KeyEvent) {
        val isAlphaNumeric = keyPressed in 29..56 || keyPressed in 68..81
        // Only key releases count. The mask text is set on the field at the current focus index,
        // and that setText goes through onTextChanged like typed input.
        if (isAlphaNumeric && keyEvent.action == KeyEvent.ACTION_UP) {
            editTexts[currentFocusIndex].setText("*")
        }
    }

    /**
     * The link label follows passwordMode, and a click goes to the companion's
     * togglePasswordVisibility, which flips the mode and refreshes the label and icon.
     */
    private fun setupLinkView() = with(binding.resendLink) {
        isVisible = showLinkView
        text = resources.getString(if (passwordMode) StringIds3.oneinputcode_hide_text else StringIds3.oneinputcode_show_text).plainToAnnotatedString()
        setClickAction {
            togglePasswordVisibility(this@OneInputCodeView, this)
        }
    }

    /**
     * Layout params must be built before createEditTexts because configureEditText reads
     * itemLayoutParams. updateEnabledFields runs last, once the fields exist.
     */
    private fun setupViews() {
        binding.codeContainer.removeAllViews()
        itemLayoutParams = lineaLayoutParams
        // ViewGroups skip their own drawing by default; clearing the flag lets the container draw
        // itself.
        binding.codeContainer.setWillNotDraw(false)
        createEditTexts()
        // Calling super here sets the view's own click listener, so a click on the view focuses
        // the first empty field.
        super.setOnClickListener { view ->
            focusFirstEmpty(view)
        }
        updateEnabledFields()
    }

    /**
     * Runs on every attach, so each re-attach rebuilds the fields and drops whatever they held.
     */
    private fun initialize() {
        setupViews()
        setupLinkView()
    }

    /**
     * The view's watcher is taken off during the swap and put back afterwards, so the swap itself
     * does not pass through onTextChanged. Only password mode sets gravity here; the other branch
     * keeps the gravity from configureEditText.
     */
    private fun updateTransformations() {
        editTexts.forEach {
            it.removeTextChangedListener(this)
            if (passwordMode) {
                it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                it.transformationMethod = BulletTransformationMethod()
            } else {
                it.transformationMethod = SingleLineTransformationMethod.getInstance()
            }
            it.addTextChangedListener(this)
        }
    }

    private fun updateEnabledFields() {
        // Disable all fields with an index higher than the currently focused view
        val index = max(0, currentFocusIndex)
        editTexts.forEachIndexed { i, editText ->
            editText.isEnabled = i <= index
        }
    }

    /**
     * When readAttributes calls this, no fields exist yet, so only the flag is stored;
     * createEditTexts applies the transformation later.
     */
    private fun setOneInputCodePassword(enabled: Boolean) {
        passwordMode = enabled
        updateTransformations()
    }

    private fun updateBackgrounds(inputState: OneInputCodeState) {
        editTexts.forEachIndexed { i, editText ->
            val bg = resolveBackground(index = i, inputCodeState = inputState)
            editText.setBackgroundResource(bg)
        }
    }

    // Read XML attrs
    private fun readAttributes(typedArray: TypedArray) {
        // Each read falls back to the current value, so missing attributes keep the defaults. An
        // inputType number that fromPosition cannot map falls back to TEXT.
        codeLength = typedArray.getInt(BarChartStyleable.codeLength, codeLength)
        itemHeight = typedArray.getResourceId(BarChartStyleable.itemHeight, itemHeight)
        itemWidth = typedArray.getResourceId(BarChartStyleable.itemWidth, itemWidth)
        textSize = typedArray.getResourceId(BarChartStyleable.textSize, textSize)
        textColor = typedArray.getResourceId(BarChartStyleable.textColor, textColor)
        cursorVisible = typedArray.getBoolean(BarChartStyleable.cursorVisible, cursorVisible)
        setOneInputCodePassword(typedArray.getBoolean(BarChartStyleable.passwordMode, passwordMode))
        inputType = OneInputType.fromPosition(typedArray.getInteger(BarChartStyleable.inputType, 0))
            ?: OneInputType.TEXT
        showLinkView = typedArray.getBoolean(BarChartStyleable.showLinkView, showLinkView)
        enableNonNumericalKeys =
            typedArray.getBoolean(BarChartStyleable.enableNonNumericalKeys, enableNonNumericalKeys)
        oneLinkSelected = typedArray.getBoolean(BarChartStyleable.oneLinkSelected, oneLinkSelected)
    }

    // Create one EditText per code character programmatically
    private fun createEditTexts() {
        // Each field gets the editTextStyle theme and goes into both the list and the container in
        // index order, so a field's list index equals its position.
        filters[0] = InputFilter.LengthFilter(1)
        val container = binding.codeContainer
        container.removeAllViews()
        editTexts.clear()

        repeat(codeLength) { i ->
            val styleEditText = CodeEditText(ContextThemeWrapper(context, StyleIds.editTextStyle))
            editTexts.add(i, styleEditText)
            container.addView(styleEditText)
            configureEditText(styleEditText = styleEditText, position = i)
        }
        updateTransformations()
    }

    // Set EditText params
    @SuppressLint("ClickableViewAccessibility")
    private fun configureEditText(styleEditText: CodeEditText, position: Int) {
        // textSize is read from resources as pixels, hence the pixel unit.
        styleEditText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            styleEditText.resources.getDimension(textSize).toFloat()
        )
        // Every field gets the same filters array and the same LayoutParams instance.
        styleEditText.filters = filters
        styleEditText.layoutParams = itemLayoutParams
        styleEditText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        styleEditText.isCursorVisible = cursorVisible
        styleEditText.setPadding(0, 0, 0, 0)
        // Tags run TAG0, TAG1 and so on, one per position.
        styleEditText.tag = "TAG$position"
        styleEditText.inputType = keyboardInputType
        styleEditText.setOnTouchListener(this)
        styleEditText.addTextChangedListener(this)
        styleEditText.onFocusChangeListener = this
        styleEditText.setOnKeyListener(this)
        styleEditText.setBackgroundResource(
            resolveBackground(
                position,
                OneInputCodeState.NORMAL
            )
        )
        styleEditText.setTextColor(ContextCompat.getColor(styleEditText.context, textColor))
    }

    /**
     * Picks a drawable from the state by position. With codeLength 4: index 0 gets start, 1 and 2
     * get middle, 3 gets end. With codeLength 1, index 0 takes the start branch first.
     */
    private fun resolveBackground(index: Int, inputCodeState: OneInputCodeState) = when (index) {
        0 -> inputCodeState.backgroundStart
        codeLength - 1 -> inputCodeState.backgroundEnd
        else -> inputCodeState.backgroundMiddle
    }

    // LayoutParams from the configured item width and height
    private val lineaLayoutParams: LinearLayout.LayoutParams
        get() = LinearLayout.LayoutParams(
            resources.getDimensionPixelSize(itemWidth),
            resources.getDimensionPixelSize(itemHeight)
        )

    // Keyboard inputType for the selected OneInputType
    private val keyboardInputType: Int
        get() = when (inputType) {
            // NUMBER asks for a numeric keyboard with the password variation; TEXT asks for plain
            // text.
            OneInputType.NUMBER -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            OneInputType.TEXT -> InputType.TYPE_CLASS_TEXT
        }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
    }

    /**
     * -1 when no field has focused yet.
     */
    private val currentFocusIndex get() = editTexts.indexOf(focusedView)

    // Focus the first empty EditText, or the last one when all are filled
    private fun focusFirstEmpty(view: View) {
        // Returns as soon as an empty field is focused; the last field is focused only when every
        // field has text.
        editTexts.forEach { editText ->
            if (editText.length() == 0) {
                editText.requestFocus()
                return
            }
        }
        if (editTexts.size > 0) {
            editTexts[editTexts.size - 1].requestFocus()
        }
    }

    fun getCurrentEditText(): View {
        // Clamped like updateEnabledFields, so with nothing focused the first field receives focus
        // and is returned.
        val index = max(0, currentFocusIndex)
        editTexts[index].requestFocus()
        return editTexts[index]
    }

    val pinValue: String
        get() {
            // Empty fields add nothing, so fields "1", "", "3" produce "13".
            val fullCode = StringBuilder()
            for (codeEditText in editTexts) {
                fullCode.append(codeEditText.text)
            }
            return fullCode.toString()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initialize()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Updates focus styles when EditText gain or lose focus
        if (hasFocus) {
            // Focus gain records the field and gives it the FOCUSED drawable for its position;
            // focus loss gives it NORMAL. Either one replaces an ERROR background on that field.
            focusedView = view
            view.setBackgroundResource(
                resolveBackground(editTexts.indexOf(view), OneInputCodeState.FOCUSED)
            )
        } else {
            view.setBackgroundResource(
                resolveBackground(editTexts.indexOf(view), OneInputCodeState.NORMAL)
            )
            view.clearFocus()
        }
    }

    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Only a delete key release is consumed (true); every other event returns false, so the
        // field still handles it.
        if (enableNonNumericalKeys) {
            maskKeyPress(
                keyCode,
                keyEvent
            )
        }
        if (keyEvent.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Manage delete events in any field
                if (currentFocusIndex > 0) {
                    // requestFocus runs onFocusChange at once and updates focusedView, so the
                    // following setText clears the field that just gained focus, not the one the
                    // key came from.
                    if (atLastField && !backspacePending) {
                        editTexts[currentFocusIndex - 1].requestFocus()
                        editTexts[currentFocusIndex].setText("")
                    } else {
                        // A blank current field hands focus back to the previous field with the
                        // cursor at its end; otherwise the pending-backspace flag is cleared.
                        if (editTexts[currentFocusIndex].text.isNullOrBlank()) {
                            editTexts[currentFocusIndex - 1].setSelection(
                                editTexts[currentFocusIndex - 1].text?.length ?: 0
                            )
                            editTexts[currentFocusIndex - 1].requestFocus()
                        } else {
                            backspacePending = false
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Move focus to next EditText when user write a value
        if (charSequence.length == 1 && focusedView != null) {
            // Moving focus is posted rather than done inline, letting the current text change
            // finish first; masked fields wait 25 ms, others 1 ms. Typing "7" into index 1 of 4
            // moves focus to index 2, while typing into index 3 moves nothing.
            if (currentFocusIndex < codeLength - 1) {
                val delay = if (passwordMode) 25L else 1L
                postDelayed({ focusNextField() }, delay)
            }
        } else if (charSequence.isEmpty()) {
            backspacePending = true
        }
        // Holds only on the final index, and only for numeric input or password mode.
        atLastField =
            (currentFocusIndex == codeLength - 1 && inputType == OneInputType.NUMBER) || (currentFocusIndex == codeLength - 1 && passwordMode)
        var filledCode = true
        // Stops at the first empty field, so filledCode is true only when all codeLength fields
        // hold text.
        for (i in 0 until codeLength) {
            if (editTexts[i].text.isNullOrEmpty()) {
                filledCode = false
                break
            }
        }
        onOneInputCodeViewAction?.takeIf { !settingValue }
            ?.invoke(Pair(pinValue, filledCode))
        // While atLastField holds, the enabled fields stay as they are.
        if (!atLastField) {
            updateEnabledFields()
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Clear the error style when the user touches a field
        if (event.action == MotionEvent.ACTION_DOWN && inputCodeState == OneInputCodeState.ERROR) {
            updateBackgrounds(OneInputCodeState.NORMAL)
        }
        return false
    }

    private fun focusNextField() {
        // The next field is enabled first because updateEnabledFields disabled every field after
        // the focused one; getOrNull makes this a no-op on the last field.
        editTexts.getOrNull(currentFocusIndex + 1)?.apply {
            isEnabled = true
            requestFocus()
        }
    }

    fun setValue(value: String) {
        val regex = """[0-9]*""".toRegex()

        // Numeric input rejects any string with a non-digit; an empty string matches and clears
        // every field.
        if (inputType == OneInputType.NUMBER && !value.matches(regex))
            return

        settingValue = true

        var position = -1
        // Characters beyond the field count are ignored. "12" with 4 fields fills fields 0 and 1,
        // clears 2 and 3 and leaves position at 1.
        for (i in editTexts.indices) {
            if (value.length > i) {
                editTexts[i].setText(value[i].toString())
                position = i
            } else {
                editTexts[i].setText("")
            }
        }

        // Update focus index
        if (codeLength > 0) {
            onOneInputCodeViewAction?.invoke(Pair(pinValue, false))
            // For "12", focus goes to field 2. A value filling all fields focuses the last one and
            // sets atLastField in numeric or password mode.
            if (position < codeLength - 1) {
                // Select next value if not last element
                focusedView = editTexts[position + 1]
            } else {
                // Select last element if all characters are changed
                focusedView = editTexts[codeLength - 1]
                if (inputType == OneInputType.NUMBER || passwordMode) {
                    atLastField = true
                }
            }
            focusedView?.requestFocus()
        }
        settingValue = false
        updateEnabledFields()
        // Runs after settingValue is cleared; the flag compares the input length with codeLength.
        onOneInputCodeViewAction?.invoke(Pair(pinValue, value.length == codeLength))
    }

    /**
     * position matches the integer stored in the inputType attribute; fromPosition returns null
     * for any other number.
     */
    enum class OneInputType(val position: Int) {
        TEXT(0),
        NUMBER(1);

        companion object {
            private val map = values().associateBy(OneInputType::position)
            fun fromPosition(status: Int): OneInputType? = map[status]
        }
    }

    /**
     * Each state holds three drawable ids, used for the start field, the middle fields and the end
     * field.
     */
    enum class OneInputCodeState(
        val position: Int,
        val backgroundStart: Int,
        val backgroundMiddle: Int,
        val backgroundEnd: Int
    ) {
        NORMAL(
            position = 0,
            backgroundStart = DrawableIds.drawableLowerL,
            backgroundMiddle = DrawableIds.drawableLowerK,
            backgroundEnd = DrawableIds.drawableLowerD
        ),
        FOCUSED(
            position = 1,
            backgroundStart = DrawableIds.drawableLowerJ,
            backgroundMiddle = DrawableIds.drawableLowerI,
            backgroundEnd = DrawableIds.drawableLowerH
        ),
        ERROR(
            position = 2,
            backgroundStart = DrawableIds.drawableLowerG,
            backgroundMiddle = DrawableIds.drawableLowerF,
            backgroundEnd = DrawableIds.drawableLowerE
        )
    }

    // Custom TransformationMethod to hide characters in password mode
    private class BulletTransformationMethod : TransformationMethod {
        override fun getTransformation(source: CharSequence, view: View?): CharSequence =
            BulletCharSequence(source)

        override fun onFocusChanged(
            view: View?,
            sourceText: CharSequence?,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: Rect?
        ) {
            // No implementation needed
        }

        // CharSequence that shows every character of the source as a bullet
        private inner class BulletCharSequence(private val source: CharSequence) : CharSequence {
            /**
             * Every index yields the same bullet, and subSequence wraps its slice again, so any
             * part shown stays masked.
             */
            override fun get(index: Int) = '\u2B24'
            override val length: Int
                get() = source.length
            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
                BulletCharSequence(source.subSequence(startIndex, endIndex))
        }
    }

    companion object {
        // Switches the password mask and refreshes the link text and icon
        private fun togglePasswordVisibility(thiz: OneInputCodeView, it: ActionLinkView) {
            // After the flip, the label and icon are set from the new mode, and the focused
            // field's cursor is moved to the end of its text.
            thiz.setOneInputCodePassword(!thiz.passwordMode)
            it.text = it.resources.getString(
                if (thiz.passwordMode) StringIds3.oneinputcode_hide_text else StringIds3.oneinputcode_show_text
            ).plainToAnnotatedString()
            it.iconDrawable = ResourcesCompat.getDrawable(
                it.resources,
                if (thiz.passwordMode) DrawableIds2.iconPasswordMasked else DrawableIds2.iconPasswordRevealed,
                null
            )
            if (thiz.focusedView != null) thiz.editTexts[thiz.currentFocusIndex].setSelection(
                thiz.editTexts[thiz.currentFocusIndex].text?.length ?: 0
            )
        }
    }
}
