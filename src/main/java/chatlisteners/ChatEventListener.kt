/*
 * Receives chat notifications for deleted and sent messages, and last-message external id changes.
 */
package chatlisteners

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage

interface ChatEventListener {

  fun onChatMessageDeleted(chatMessage: ChatMessage)
  fun onLastMessageChanged(lastMessageExternalId: String)
  fun onChatMessageSent(chatMessage: ChatMessage)

}
