/*
 * Declares history loading as Singles of recent, new and older messages, plus clearing new
 * messages.
 */
package com.zennotor.vcc.android.components.chat.history

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import io.reactivex.Single

interface ChatHistoryView {
    fun getRecentMessages(): Single<List<ChatMessage>>
    fun clearNewMessages()
    fun getNewMessages(): Single<List<ChatMessage>>
    fun getOlderMessages(): Single<List<ChatMessage>>

}
