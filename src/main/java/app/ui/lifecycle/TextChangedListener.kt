package app.ui.lifecycle

import android.text.TextWatcher

/**
 * A TextWatcher whose before/on-change callbacks do nothing, so a listener overrides only what it
 * needs (every user overrides afterTextChanged).
 */
abstract class TextChangedListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
