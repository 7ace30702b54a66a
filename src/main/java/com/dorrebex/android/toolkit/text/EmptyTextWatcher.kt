package com.dorrebex.android.toolkit.text

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that does nothing on every callback; subclasses override only the callbacks they
 * need.
 */
open class EmptyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
