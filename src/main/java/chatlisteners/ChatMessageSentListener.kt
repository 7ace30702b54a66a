/*
 * Single-method listener handed one non-null chat message per call.
 */
package chatlisteners

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage

interface ChatMessageSentListener {
  fun onChatMessage(message: ChatMessage)
}
