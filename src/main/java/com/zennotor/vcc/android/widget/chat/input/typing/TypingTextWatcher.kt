/*
 * Turns text changes in a chat input into typing on and off reports to the chat component. Every
 * change restarts the inactivity manager, and blank text reports false at once. Non-blank text
 * passes through textSubject, which reports true only when not already typing and starts a
 * five-second timer that reports false. While the user keeps typing, true is sent once per
 * five-second window.
 */
package com.zennotor.vcc.android.widget.chat.input.typing

import android.text.Editable
import android.text.TextWatcher
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class TypingTextWatcher(
        private val chatComponent: ChatComponent,
        private val userInactivityMonitor: UserInactivityManager) : TextWatcher{
    private val textSubject = PublishSubject.create<String>()
    private var typing: Boolean = false
    private var resetTimer: Disposable? = null

    init {
        // The !typing filter drops text while typing is already reported; doOnNext starts the
        // reset timer before the subscriber sets typing to true.
        textSubject
            .filter { it.isNotBlank() }
            .filter { !typing }
            .doOnNext {
                scheduleTypingReset()
            }
            .subscribeWithDefaults {
                typing = true
                chatComponent.setTyping(true)
            }
    }

    // Typing state is cleared 5 seconds after it was reported
    private fun scheduleTypingReset() {
        // Disposing the old timer keeps at most one reset pending.
        resetTimer?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        resetTimer = Completable
                .timer(5, TimeUnit.SECONDS)
                .subscribeWithDefaults {
                    typing = false
                    chatComponent.setTyping(false)
                }
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        userInactivityMonitor.start()
        if (text.isBlank()) {
            typing = false
            chatComponent.setTyping(false)
        } else
            textSubject.onNext(text.toString())
    }
}
