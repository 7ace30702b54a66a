/*
 * Adapts a (String) -> Unit callback to TextChangedListener, forwarding the final text after each
 * edit.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable

import android.text.Editable
import app.ui.lifecycle.TextChangedListener

class TextChangedAdapter internal constructor(private val onTextChanged: (String) -> Unit) : TextChangedListener() {
    override fun afterTextChanged(inputText: Editable?) {
        onTextChanged(inputText.toString())
    }
}
