/*
 * Notified on chat message additions and updates; the update argument may be null.
 */
package chatlisteners

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage

interface ChatMessageObserver {

  fun onChatMessageAdded(message: ChatMessage)
  fun onChatMessageUpdated(chatMessage: ChatMessage?)

}
