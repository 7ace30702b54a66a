/*
 * Reports a typing state change paired with a specific chat message.
 */
package chatlisteners

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage

interface TypingListener {
  fun onTypingChanged(
    message: ChatMessage,
    typing: Boolean
  )
}
