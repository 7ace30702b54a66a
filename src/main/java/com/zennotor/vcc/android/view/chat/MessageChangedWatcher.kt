/*
 * Text watcher that passes the whole current text to action on every change, dropping the range
 * arguments.
 */
package com.zennotor.vcc.android.view.chat

import app.text2.SimpleTextWatcher

class MessageChangedWatcher(
        private val action: (CharSequence) -> Unit
) : SimpleTextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        action(s)
    }
}
