/*
 * Makes beforeTextChanged and afterTextChanged no-ops, so implementers write only onTextChanged.
 */
package app.text2

import android.text.Editable
import android.text.TextWatcher

interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit

}
