/*
 * EditText helpers for clearing text, limiting length, filtering input by regex, and showing or
 * hiding the keyboard through KeyboardUtils.
 */
package app.common.view

import android.text.InputFilter
import android.widget.EditText
import app.util.android.KeyboardUtils

fun EditText.clearText() {
    text.clear()
}

/**
 * Replaces every existing filter, so any filter set earlier is dropped.
 */
fun EditText.setMaxLength(maxLength: Int) {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

// Once a rejected character is found, the whole source is reduced to the accepted characters
fun regexInputFilter(regex: String?) = InputFilter { source, start, end, _, _, _
    ->
    for (i in start until end) {
        if (!Regex(regex ?: "").matches(source[i].toString())) {
            val newText = StringBuilder()

            source.forEach { char ->
                if (Regex(regex ?: "").matches(char.toString())) {
                    newText.append(char)
                }
            }

            return@InputFilter newText
        }
    }
    // Null tells Android to keep the typed input unchanged, and the pattern is matched against one
    // character at a time.
    null
}

fun EditText.hideKeyboardAndClearFocus() {
    KeyboardUtils.hideKeyboard(context, this)
    clearFocus()
}

fun EditText.showKeyboard() {
    KeyboardUtils.showKeyboard(context, this)
}
