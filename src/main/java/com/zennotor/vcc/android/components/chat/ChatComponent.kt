/*
 * Declares the chat contract: sending and file receiving, history, typing, unread and connection
 * state, clearing messages, registering file-transfer listeners and subscribing to file events.
 */
package com.zennotor.vcc.android.components.chat

import app.callbacks.FileTransferListener
import app.config2.WorkingHoursState
import com.zennotor.util.Action1
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.android.components.chat.receiving.ChatFilesReceivingComponent
import com.zennotor.vcc.android.components.chat.sending.ChatSending
import io.reactivex.Single

interface ChatComponent : ChatSending, ChatFilesReceivingComponent {
    val isHistoryLoaded: Boolean
    /**
     * Nullable, unlike isTyping and isConnected, so callers must handle a missing unread state.
     */
    val unreadState: Boolean?
    val isTyping: Boolean
    val messageList: ChatMessageList
    val recentMessages: Single<List<ChatMessage>>
    val newMessages: Single<List<ChatMessage>>
    /**
     * Nullable, while unreadMessagesCount is a plain Int, so the two cannot be used the same way.
     */
    val unreadCount: Int?
    val isConnected: Boolean
    val unreadMessagesCount: Int

    fun clearMessages()
    fun addListener(listener: FileTransferListener)
    fun removeListener(listener: FileTransferListener)
    fun subscribeFileEvents(action: Action1<WorkingHoursState>)
}
