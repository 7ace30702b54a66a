/*
 * Reports each AmountEditText change as the field's parsed getNumber value, or null when the text
 * is empty, replacing any earlier onTextChangedListener.
 */
package com.calnono.one.pl.ui.extension

import android.text.Editable
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import app.ui.lifecycle.TextChangedListener
import java.math.BigDecimal

fun AmountEditText.setOnAmountChangedListener(listener: (BigDecimal?) -> Unit) {
    onTextChangedListener = object : TextChangedListener() {
        override fun afterTextChanged(inputText: Editable?) {
            if (!inputText.isNullOrEmpty()) {
                listener(getNumber())
            } else {
                listener(null)
            }
        }
    }
}
