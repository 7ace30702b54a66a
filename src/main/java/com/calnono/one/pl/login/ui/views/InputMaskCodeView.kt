/*
 * Builds a two-row grid of twenty cells from a boolean mask: editable positions become
 * one-character EditTexts, and the other positions become static labelled cells. The view itself
 * is the text watcher, focus listener and key listener for every field. Typing a character moves
 * focus forward, while blanking a field or pressing delete clears it or steps back, and fields
 * after the focused one stay disabled. Each text change reports the concatenated code through the
 * code-changed listener and fires the all-chars listener once every field holds a character. The
 * fields list stays empty until buildFields runs, and setValue fills the fields programmatically.
 */
package com.calnono.one.pl.login.ui.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.activity.result.ColorIds
import app.res2.DrawableIds
import loginui.R
import kotlin.math.max
import android.text.InputType as TextInputType

class InputMaskCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

    /**
     * Only editable positions below this index count toward visibleCount, which decides when the
     * code-changed flag turns true.
     */
    private var visibleLimit = 8
    private val fields: MutableList<EditText> = mutableListOf()
    /**
     * Number of editable cells created by buildFields, equal to fields.size after a build. It
     * bounds focus moves and marks the last field.
     */
    private var editableCount: Int = 0
    private var visibleCount: Int = 0
    private var fieldHeight: Int = 55
    private var fieldWidth: Int = 43
    private var fieldMargin: Int = 2
    private var backgroundRes: Int = DrawableIds.maskBackground
    private var textColorRes: Int = ColorIds.maskText
    private var textSize: Int = 28
    private var cursorVisible: Boolean = true
    private var autoAdvance: Boolean = false
    private val density: Float = context.resources.displayMetrics.density
    private var enabledFlag = true
    private var hint: String? = ""
    var mClickListener: OnClickListener? = null
    /**
     * The field most recently recorded as focused; indexOfCurrentFocus searches fields for it by
     * identity.
     */
    var currentFocus: View? = null
    /**
     * A single LayoutParams instance that every cell is given, so margins set for one cell apply
     * to all of them.
     */
    lateinit var params: LayoutParams

    private var inputType: InputType = InputType.TEXT_PASS

    /**
     * One-shot flag: while it is set, the next hidden-cursor focus event keeps the focused view
     * instead of jumping to the first empty field, and the flag is then cleared.
     */
    private var ignoreFocus: Boolean = false

    /**
     * Set once a character lands in the last editable field in NUMBER_PASS or autoAdvance mode, so
     * the next delete clears that field in place instead of stepping back.
     */
    private var lastFieldArmed = false
    /**
     * True only while setValue runs; it silences notifyCodeChanged so the programmatic fill does
     * not emit per-field callbacks.
     */
    private var settingValue = false

    /**
     * This one array is assigned to every field, and setupField puts a one-character LengthFilter
     * in slot 0.
     */
    var filters: Array<InputFilter?> = arrayOfNulls(1)

    private var allCharsListener: (() -> Unit)? = null
    private var codeChangedListener: ((Pair<String, Boolean>) -> Unit)? = null

    enum class InputType { TEXT_PASS, NUMBER_PASS, TEXT, NUMBER }

    /**
     * Text equal to one of these tokens counts as a cleared field rather than a typed character.
     */
    private val blankTokens = listOf(" ", "")

    init {
        gravity = Gravity.CENTER
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        removeAllViews()
        // The default sizes are scaled by the density before the attributes are read, so XML
        // dimensions (already in pixels from getDimension) replace them unscaled.
        fieldHeight *= density.toInt()
        fieldWidth *= density.toInt()
        fieldMargin *= density.toInt()

        setWillNotDraw(false)

        readAttributes(context, attrs, defStyle)
        // Built after readAttributes so the cell size from XML attributes takes effect.
        params = LayoutParams(fieldWidth, fieldHeight)

        orientation = VERTICAL
        // The internal click handler goes to super, because the overridden setOnClickListener only
        // stores the external listener. A click focuses the first empty field, or the last field
        // when all are filled, and then forwards the click.
        super.setOnClickListener {
            val firstEmpty = fields.firstOrNull { f -> f.length() == 0 }
            firstEmpty?.requestFocus() ?: fields.getOrNull(fields.size - 1)?.requestFocus()
            mClickListener?.onClick(this)
        }
        updateEnabledFields()
    }

    /**
     * Reads the styled attributes only when attrs is non-null; otherwise the defaults stay.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it,
                R.styleable.InputMaskCodeView, defStyle, 0
            )
            backgroundRes = a.getResourceId(
                R.styleable.InputMaskCodeView_maskBackground,
                backgroundRes
            )
            fieldHeight = a.getDimension(
                R.styleable.InputMaskCodeView_digitsHeight,
                fieldHeight.toFloat()
            ).toInt()
            fieldWidth = a.getDimension(
                R.styleable.InputMaskCodeView_digitsWidth,
                fieldWidth.toFloat()
            ).toInt()
            fieldMargin = a.getDimension(
                R.styleable.InputMaskCodeView_digitsMargin,
                fieldMargin.toFloat()
            ).toInt()
            textSize = a.getDimension(
                R.styleable.InputMaskCodeView_android_textSize,
                textSize.toFloat()
            ).toInt()
            textColorRes = a.getResourceId(
                R.styleable.InputMaskCodeView_android_textColor,
                textColorRes
            )
            cursorVisible =
                a.getBoolean(R.styleable.InputMaskCodeView_cursorVisible, cursorVisible)
            autoAdvance = a.getBoolean(R.styleable.InputMaskCodeView_autoAdvance, autoAdvance)
            enabledFlag = a.getBoolean(R.styleable.InputMaskCodeView_enabled, enabledFlag)
            // getString returns null when the attribute is absent, so this replaces the empty
            // default in that case.
            hint = a.getString(R.styleable.InputMaskCodeView_android_hint)
            // The attribute integer indexes the enum in declaration order, for example 1 gives
            // NUMBER_PASS, and 0 (TEXT_PASS) is the default.
            inputType =
                InputType.values()[a.getInt(R.styleable.InputMaskCodeView_android_inputType, 0)]
            a.recycle()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // do nothing
    }

    /**
     * Each field holds at most one character, so a length of one means a character was typed. A
     * blank token means the field was emptied, and clearCurrentField then sets ignoreFocus for the
     * next focus event.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            (s?.length == 1) && currentFocus != null && s.isRealCharacter() -> advanceFocus()
            !s.isRealCharacter() -> clearCurrentField()
        }
        // Notifications and re-enabling run for every change, including the setText calls made by
        // setValue and the clearing helpers.
        notifyCodeChanged()
        notifyIfComplete()
        updateEnabledFields()
    }

    override fun afterTextChanged(p0: Editable?) {
        // do nothing
    }

    private fun CharSequence?.isRealCharacter() = !blankTokens.contains(this.toString())

    /**
     * A field that loses focus has clearFocus called on it; gaining focus is routed through
     * onFieldFocused.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            onFieldFocused(view)
        } else {
            view.clearFocus()
        }
    }

    /**
     * Handles only the release of the delete key and consumes it in every branch; all other key
     * events return false so the field processes them.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
        return if (event?.action == KeyEvent.ACTION_UP &&
            keyCode == KeyEvent.KEYCODE_DEL
        ) {
            val index = indexOfCurrentFocus
            when {
                // The first two cases clear an armed last field and disarm it, keeping focus on
                // that field.
                inputType == InputType.NUMBER_PASS && index == editableCount - 1 && lastFieldArmed ->
                    resetField(index)

                autoAdvance && (index == editableCount - 1) && lastFieldArmed ->
                    resetField(index)

                // For any field after the first, clearFieldAt clears it, or steps back to the
                // previous field if it is already empty.
                index > 0 -> clearFieldAt(index)

                // The first field has nowhere to step back to, so it is only cleared.
                fields[index].text.isNotEmpty() -> fields[index].setText("")
            }
            true
        } else false
    }

    /**
     * Stores the external listener instead of replacing the internal handler installed in init,
     * which calls it after moving focus.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mClickListener = l
    }

    /**
     * With the cursor hidden, focus is redirected so the user cannot pick an arbitrary cell; with
     * it visible, the focused field is just recorded.
     */
    private fun onFieldFocused(view: View) {
        when {
            !cursorVisible -> moveFocusToNextEmpty(view)

            else -> currentFocus = view
        }
    }

    /**
     * Focus goes to the first empty field, or to the last field when every field is filled.
     * Requesting focus on another field re-enters this method for that field, which then records
     * it.
     */
    private fun moveFocusToNextEmpty(view: View) {
        if (ignoreFocus) {
            currentFocus = view
            ignoreFocus = false
        } else {
            val firstEmpty = fields.firstOrNull { f -> f.length() == 0 }
            when {
                null != firstEmpty && firstEmpty !== view -> firstEmpty.requestFocus()

                null != firstEmpty && firstEmpty === view -> currentFocus = view

                fields[fields.size - 1] !== view -> fields[fields.size - 1].requestFocus()

                else -> currentFocus = view
            }
        }
    }

    /**
     * Returns -1 when currentFocus is null or is not one of the fields.
     */
    private val indexOfCurrentFocus: Int
        get() = fields.indexOfFirst { it === currentFocus }

    private fun clearCurrentField() {
        val index = indexOfCurrentFocus
        ignoreFocus = true
        if (fields[index].text.isNotEmpty()) {
            fields[index].setText("")
        }
    }

    /**
     * Example: at index 3 with field 3 empty, focus moves to field 2 and field 3 is set blank.
     * With field 3 filled, only field 3 is cleared.
     */
    private fun clearFieldAt(currentTag: Int) {
        ignoreFocus = true
        if (fields[currentTag].length() == 0) {
            fields[currentTag - 1].requestFocus()
            fields[currentTag].setText("")
        } else {
            fields[currentTag].setText("")
        }
    }

    /**
     * Clears the field only if it has text, and always disarms lastFieldArmed.
     */
    private fun resetField(currentTag: Int) {
        if (fields[currentTag].length() > 0) fields[currentTag].setText("")
        lastFieldArmed = false
    }

    /**
     * The move is posted, so it runs after the updateEnabledFields call that follows in
     * onTextChanged. Enabling the next field there therefore is not undone by that call, which
     * disables everything after the current focus.
     */
    private fun advanceFocus() {
        val index = indexOfCurrentFocus
        if (index < editableCount - 1) {
            val delay = if (autoAdvance) 25L else 1L
            postDelayed({
                val field = fields[index + 1]
                field.isEnabled = true
                field.requestFocus()
            }, delay)
        }
        // Typing in the last editable field arms it, so the next delete clears it where it is.
        if (index == editableCount - 1 && (inputType == InputType.NUMBER_PASS || autoAdvance)) {
            lastFieldArmed = true
        }
    }

    /**
     * Emits one callback with the current code and false, then focuses the field after the last
     * filled one. Example: with lastTagHavingValue 2 and editableCount 6 it focuses field 3, and
     * with -1 it focuses field 0.
     */
    private fun focusAfter(lastTagHavingValue: Int) {
        if (editableCount > 0) {
            codeChangedListener?.invoke(magicMask to false)

            currentFocus = when {
                lastTagHavingValue < editableCount - 1 ->
                    fields[lastTagHavingValue + 1]

                else -> {
                    // When the value reaches the last field, focus stays there and the field is
                    // armed just as if it had been typed into.
                    if (inputType == InputType.NUMBER_PASS || autoAdvance) {
                        lastFieldArmed = true
                    }
                    fields[editableCount - 1]
                }
            }

            currentFocus?.requestFocus()
        }
    }

    /**
     * Reads mask entries 0 through 19, so the array needs at least twenty elements. Entries 0–9
     * fill the first row and 10–19 the second, and true marks an editable position. All previous
     * cells and counters are discarded first.
     */
    fun buildFields(newMask: BooleanArray) {
        val first = LinearLayout(context)
        first.orientation = HORIZONTAL
        val second = LinearLayout(context)
        second.orientation = HORIZONTAL
        removeAllViews()
        editableCount = 0
        visibleCount = 0
        fields.clear()
        val startSecondLoop = 10
        var i = 0
        while (i < startSecondLoop) {
            // A false entry makes a static cell labelled with its 1-based position and adds
            // nothing to fields.
            if (!newMask[i]) {
                val maskLayout = inflate(context, R.layout.view_static_input_mask, null)
                val cv = maskLayout.findViewById<AppCompatTextView>(R.id.maskTextView)
                val tv = maskLayout.findViewById<AppCompatTextView>(R.id.maskIndex)
                tv.text = (i + 1).toString()

                first.addView(maskLayout)
                applyLayoutParams(cv)
            } else {
                // Example: with editable positions 0–9, editableCount becomes 10 and visibleCount
                // becomes 8, because of visibleLimit.
                editableCount++
                if (i < visibleLimit) visibleCount++
                val inputLayout = inflate(context, R.layout.view_input_mask, null)
                val et = inputLayout.findViewById<AppCompatEditText>(R.id.maskTextView)
                val tv = inputLayout.findViewById<AppCompatTextView>(R.id.maskIndex)
                tv.text = (i + 1).toString()

                // fields keeps only the editable cells, in mask order, so an index into fields is
                // not a mask position.
                fields.add(fields.size, et)
                first.addView(inputLayout)
                // The tag is the mask position as a string, not the index in fields.
                setupField(et, "$i", backgroundRes)
            }
            i++
        }
        var j = startSecondLoop
        while (j < 20) {
            if (!newMask[j]) {
                val maskLayout = inflate(context, R.layout.view_static_input_mask, null)
                val cv = maskLayout.findViewById<AppCompatTextView>(R.id.maskTextView)
                val tv = maskLayout.findViewById<AppCompatTextView>(R.id.maskIndex)
                tv.text = (j + 1).toString()

                second.addView(maskLayout)
                applyLayoutParams(cv)
            } else {
                // Second-row cells add to editableCount but never to visibleCount.
                editableCount++
                val inputLayout = inflate(context, R.layout.view_input_mask, null)
                val et = inputLayout.findViewById<AppCompatEditText>(R.id.maskTextView)
                val tv = inputLayout.findViewById<AppCompatTextView>(R.id.maskIndex)
                tv.text = (j + 1).toString()

                fields.add(fields.size, et)
                second.addView(inputLayout)
                setupField(et, "$j", backgroundRes)
            }
            j++
        }
        // Runs after every field is set up, then both rows are attached to this vertical layout.
        refreshFields()

        addView(first)
        addView(second)
    }

    private fun applyLayoutParams(cv: AppCompatTextView) {
        params.setMargins(fieldMargin / 2, fieldMargin / 2, fieldMargin / 2, fieldMargin / 2)
        cv.layoutParams = params
    }

    private fun setupField(
        et: AppCompatEditText, tag: String, backgroundRes: Int
    ) {
        params.setMargins(fieldMargin / 2, fieldMargin / 2, fieldMargin / 2, fieldMargin / 2)
        // Limits each field to a single character, which is what onTextChanged relies on.
        filters[0] = InputFilter.LengthFilter(1)
        et.filters = filters
        et.layoutParams = params
        et.gravity = Gravity.CENTER
        et.isCursorVisible = cursorVisible
        // With the cursor hidden the field shows the hint and is not clickable. A touch clears
        // ignoreFocus so the resulting focus goes through redirection, and returning false leaves
        // normal touch handling in place.
        if (!cursorVisible) {
            et.isClickable = false
            et.hint = hint
            et.setOnTouchListener { _, _ ->
                ignoreFocus = false
                false
            }
        }
        et.setPadding(0, 0, 0, 0)
        et.tag = tag
        et.inputType = keyboardInputType
        et.addTextChangedListener(this@InputMaskCodeView)
        et.onFocusChangeListener = this@InputMaskCodeView
        et.setOnKeyListener(this@InputMaskCodeView)
        et.setBackgroundResource(backgroundRes)
        et.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    /**
     * Maps the mode to Android input type flags: the two PASS modes add the password variation to
     * the number or text class.
     */
    private val keyboardInputType: Int
        get() = when (inputType) {
            InputType.NUMBER_PASS -> TextInputType.TYPE_CLASS_NUMBER or
                TextInputType.TYPE_NUMBER_VARIATION_PASSWORD
            InputType.TEXT_PASS -> TextInputType.TYPE_CLASS_TEXT or
                TextInputType.TYPE_TEXT_VARIATION_PASSWORD
            InputType.TEXT -> TextInputType.TYPE_CLASS_TEXT
            InputType.NUMBER -> TextInputType.TYPE_CLASS_NUMBER
        }

    // Notifies once per filled field in the leading run of non-empty fields
    private fun notifyCodeChanged() =
        fields.take(editableCount).takeWhile { editText -> editText.text.isNotEmpty() }
            .forEachIndexed { index: Int, _: EditText ->
                if (!settingValue) {
                    // Example: with visibleCount 6 and the first six fields filled, calls one to
                    // five send false and the sixth sends true.
                    codeChangedListener?.invoke(magicMask to ((index + 1) >= visibleCount))
                }
            }

    /**
     * The watcher is removed and added back around the inputType change, which leaves each field
     * with one registration of this watcher.
     */
    private fun refreshFields() =
        fields.forEach {
            it.gravity = Gravity.CENTER
            it.removeTextChangedListener(this@InputMaskCodeView)
            it.inputType = keyboardInputType
            it.addTextChangedListener(this@InputMaskCodeView)
        }

    /**
     * Concatenates the text of all fields in order, so empty fields add nothing to the result.
     */
    val magicMask: String
        get() {
            val sb = StringBuilder()
            fields.forEach { et -> sb.append(et.text.toString()) }
            return sb.toString()
        }

    private fun notifyIfComplete() {
        // With no fields at all, any() is false and the listener still fires.
        if (fields.any { it.length() <= 0 }) return
        allCharsListener?.invoke()
    }

    /**
     * Writes one character of value per field and blanks the rest; characters beyond the field
     * count are dropped. Example: "123" with six fields fills fields 0–2, clears 3–5 and returns
     * 2.
     */
    private fun fillFromValue(value: String): Int {
        var lastTagHavingValue = -1
        for (index in fields.indices) {
            if (value.length > (index)) {
                fields[index].setText(value[index].toString())
                lastTagHavingValue = index
            } else {
                fields[index].setText("")
            }
        }
        return lastTagHavingValue
    }

    /**
     * Enables fields up to and including the focused index; with no focus, max keeps only field 0
     * enabled. Example: focus on 3 enables 0–3 and disables the rest.
     */
    private fun updateEnabledFields() {
        val from = max(0, indexOfCurrentFocus)
        var i = 0
        while (i < fields.size) {
            fields[i].isEnabled = i <= from
            i++
        }
    }

    fun setOnAllCharsCompletedListener(listener: (() -> Unit)?) {
        this.allCharsListener = listener
    }

    fun setOnCodeChangedListener(listener: ((Pair<String, Boolean>) -> Unit)?) {
        this.codeChangedListener = listener
    }

    /**
     * In NUMBER_PASS mode, a value containing any non-digit leaves the fields unchanged.
     * settingValue gates only notifyCodeChanged, so onTextChanged still runs for each setText call
     * and notifyIfComplete can fire during the fill.
     */
    fun setValue(value: String) {
        settingValue = true
        val patternNumberInput = "[0-9]*".toRegex()

        if (inputType == InputType.NUMBER_PASS && !(patternNumberInput).matches(value)) {
            settingValue = false
            return
        }

        val lastTagHavingValue = fillFromValue(value)

        // Runs while settingValue is still true, and its own callback is invoked directly, so it
        // reports the code despite the flag.
        focusAfter(lastTagHavingValue)

        settingValue = false
        // Runs after focusAfter so the enabled range follows the newly focused field.
        updateEnabledFields()
    }
}
