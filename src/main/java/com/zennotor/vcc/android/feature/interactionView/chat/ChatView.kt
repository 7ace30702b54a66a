/*
 * Contract a chat screen implements to render ChatInputState. It fills and toggles the input,
 * scrolls the list and manages the scroll button, and updates the consultant info, avatar and
 * last-read position. Methods with empty bodies are optional for implementers.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import mvp.View2

interface ChatView : View2<ChatInputState> {
    fun fillInputText(inputText: String)
    fun showInput() {}
    fun hideInput() {}
    fun showUploadButton(visible: Boolean)
    fun onTyping(action: TypingAction) {}
    fun scrollToBottom() {}
    fun showScrollButton(show: Boolean)
    fun isScrollButtonVisible(): Boolean
    fun isLastMessageVisible(): Boolean
    fun isLastMessage(message: ChatMessage): Boolean
    fun showScrollButtonNotification() {}
    fun onChangeConsultantInfo(name: String, title: String)
    fun onAvatarChanged(avatarData: AvatarData)
    fun lastReadMessagePosition(position: Int)
}
