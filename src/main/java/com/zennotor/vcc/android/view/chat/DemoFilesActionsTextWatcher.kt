package com.zennotor.vcc.android.view.chat

import app.text2.SimpleTextWatcher

/**
 * Runs action on every text change (the chat input collapses its typing and files actions).
 */
class DemoFilesActionsTextWatcher(
        private val action: () -> Unit
) : SimpleTextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        action()
    }
}
