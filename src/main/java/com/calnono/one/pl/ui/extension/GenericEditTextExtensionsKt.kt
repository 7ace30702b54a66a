/*
 * Hands every post-change text to the callback, replacing any earlier onTextChangedListener; a
 * null Editable arrives as the string "null", not as null.
 */
package com.calnono.one.pl.ui.extension

import android.text.Editable
import com.calnono.one.presentation.view.input.generic.GenericEditText
import app.ui.lifecycle.TextChangedListener

/**
 * Listens for string text changes on a [GenericEditText].
 * */
fun GenericEditText.setOnStringChangedListener(listener: (String?) -> Unit) {
    onTextChangedListener = object : TextChangedListener() {
        override fun afterTextChanged(inputText: Editable?) {
            listener(inputText.toString())
        }
    }
}
