package com.dorrebex.android.toolkit.text

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.dorrebex.android.toolkit.view.showOrHide

/**
 * This extension function should be used for setting [TextView]'s text with null check.
 * If [text] is null or empty, [TextView] is hidden. Otherwise the [TextView] is shown.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    setText(text)
    showOrHide(!text.isNullOrEmpty())
}

/**
 * This extension function should be used for setting [TextView]'s text (from string resource).
 * If the resolved string is empty, [TextView] is hidden. Otherwise the [TextView] is shown.
 */
fun TextView.setTextOrHide(@StringRes text: Int) {
    setTextOrHide(context.getString(text))
}

/**
 * Adds [filter] to the set of [TextView]'s filters.
 */
fun TextView.addInputFilter(filter: InputFilter) {
    // Grows the filter array by one, keeping existing filters in order and putting the new one
    // last. Assigning a new array through the setter is what makes the view apply it.
    filters = arrayOfNulls<InputFilter>(filters.size + 1).apply {
        System.arraycopy(filters, 0, this, 0, filters.size)
        this[filters.size] = filter
    } as Array<InputFilter>
}

/**
 * Disables any interaction with [EditText], making it unfocusable and click-proof.
 */
fun EditText.disableInput() {
    // Setting inputType installs a key listener, so keyListener must be cleared after it, not
    // before.
    setInputTypePreservingTypeface(InputType.TYPE_NULL)
    keyListener = null
    isFocusable = false
    isFocusableInTouchMode = false
}

/**
 * Enables interaction with [EditText], making it focusable.
 */
fun EditText.enableInput(
    inputType: Int
) {
    setInputTypePreservingTypeface(inputType)
    isFocusable = true
    isFocusableInTouchMode = true
}

/**
 * Enables [view] (when [minTextLength] characters are typed into [TextView]) and disables it
 * (when there are less than [minTextLength] characters in [TextView]) using [TextWatcher].
 */
fun TextView.enableViewOnTextLengthChange(view: View, minTextLength: Int) {

    // The watcher only fires on later edits, so the initial enabled state is set here from the
    // current text.
    view.isEnabled = text.count() >= minTextLength

    addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0.
                view.isEnabled = (s?.count() ?: 0) >= minTextLength
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
    )
}


fun TextView.onImeAction(
    imeActionId: Int,
    action: () -> Unit
) {
    // This replaces any previous editor action listener. Returning false for other actions leaves
    // them to default handling.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeActionId) {
            action.invoke()
            return@setOnEditorActionListener true
        } else return@setOnEditorActionListener false
    }
}


fun TextView.onImeActionDone(action: () -> Unit) {
    onImeAction(EditorInfo.IME_ACTION_DONE, action)
}

fun TextView.onImeActionSearch(action: () -> Unit) {
    onImeAction(EditorInfo.IME_ACTION_SEARCH, action)
}

/**
 * Replaces [InputFilter] of the same type with [filter] or adds [filter] if filter of given
 * type does not exist
 */
fun TextView.replaceInputFilter(filter: InputFilter) {
    // Matches by exact runtime class, so subclasses are not replaced, and only the first match is.
    val replacementIndex = filters.indexOfFirst { it.javaClass == filter.javaClass }
    if (replacementIndex > -1) {
        filters[replacementIndex] = filter
        // Assigns the array back so the setter re-applies the filters to the editable text.
        filters = filters
    } else {
        addInputFilter(filter)
    }
}


fun TextView.setAutoSizeTextTypeWithDefaultsCompat(
    autoSizeTextType: Int
) {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        this,
        autoSizeTextType
    )
}

fun EditText.setCursorAt(
    index: Int
) {
    // Clamps into 0..text.length. For example, -3 becomes 0, and 99 on a 5-character text becomes
    // 5.
    setSelection(
        index
            .coerceAtLeast(0)
            .coerceAtMost(text.length)
    )
}

fun TextView.setInputTypeNumberPassword() {
    setInputTypePassword(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
}

fun TextView.setInputTypePassword(inputType: Int) {
    setInputTypePreservingTypeface(inputType)
}

fun TextView.setInputTypePreservingTypeface(inputType: Int) {
    // Setting inputType can change the typeface (password variations switch to monospace), so the
    // current one is restored afterwards.
    val tf: Typeface? = typeface
    this.inputType = inputType
    typeface = tf
}

fun TextView.setInputTypeTextPassword() {
    setInputTypePassword(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
}

fun TextView.setInputTypeTextVisiblePassword() {
    setInputTypePassword(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
}

fun TextView.setMaxLength(
    maxCharLength: Int
) {
    // Replaces an existing LengthFilter instead of stacking a second limit.
    replaceInputFilter(
        InputFilter.LengthFilter(maxCharLength)
    )
}

fun TextView.setTextAppearanceCompat(
    @StyleRes styleRes: Int
) {
    TextViewCompat.setTextAppearance(this, styleRes)
}

/**
 * Sets font size in pixels.
 * @see [TextView.setTextSize]
 */
fun TextView.setTextSizeInPx(textSize: Float) {
    setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        textSize
    )
}

/**
 * Sets [EditText] text and places cursor at the end of the text.
 */
fun EditText.setTextWithCursor(text: CharSequence?) {
    setText(text)
    // Text may be null, in which case the cursor is left as is.
    this.text?.let { spannableText ->
        setCursorAt(spannableText.length)
    }
}

fun TextView.setUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
