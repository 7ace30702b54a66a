package com.zennotor.vcc.android.components.chat.history

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import io.reactivex.Single

/**
 * Recent, new and older messages each arrive as a one-shot Single.
 */
interface ChatHistoryView {
    val recentMessages: Single<List<ChatMessage>>
    fun clearNewMessages()
    val newMessages: Single<List<ChatMessage>>
    val olderMessages: Single<List<ChatMessage>>

}
