package com.dorrebex.android.toolkit.text

import android.text.TextWatcher
import android.widget.TextView

/**
 * Disables this [TextWatcher] when executing provided [block]. Mostly useful to prevent
 * undesired recursive calls.
 */
fun TextWatcher.withDisabledWatcher(
    textView: TextView,
    block: () -> Unit
) {
    // The watcher is re-added after block, at the end of the listener list. If block throws, it
    // stays removed.
    textView.removeTextChangedListener(this)
    block.invoke()
    textView.addTextChangedListener(this)
}
