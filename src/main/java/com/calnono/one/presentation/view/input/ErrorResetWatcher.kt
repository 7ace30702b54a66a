/*
 * Clears the field's error on its next text change and then runs its onErrorAutomaticallyDisabled
 * hook; with no error showing it does nothing.
 */
package com.calnono.one.presentation.view.input

import android.text.Editable
import app.ui.lifecycle.TextChangedListener

class ErrorResetWatcher(private val textField: CustomTextField) : TextChangedListener() {
    override fun afterTextChanged(s: Editable?) {
        if (textField.isErrorEnabled) {
            textField.isErrorEnabled = false
            textField.onErrorAutomaticallyDisabled?.invoke()
        }
    }
}
