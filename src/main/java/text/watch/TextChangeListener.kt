/*
 * Forwards each finished edit to the callback as a string passed through normalizePhoneNumber; a
 * null Editable is ignored and the callback is not called.
 */
package text.watch

import android.text.Editable
import app.ui.lifecycle.TextChangedListener
import phone.number.normalizePhoneNumber

class TextChangeListener(private val onChanged: (String) -> Unit) : TextChangedListener() {
    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            onChanged(s.toString().normalizePhoneNumber())
        }
    }
}
