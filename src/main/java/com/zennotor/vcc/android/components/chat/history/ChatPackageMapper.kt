/*
 * Maps recent-messages and new-messages REST responses into ChatHistoryState; only the
 * new-messages mapping marks the state complete.
 */
package com.zennotor.vcc.android.components.chat.history

import com.zennotor.vcc.android.rest.GetNewMessagesResponse
import com.zennotor.vcc.android.rest.GetRecentChatMessagesResponse

fun fromRecentResponse(response: GetRecentChatMessagesResponse): ChatHistoryState = response.toRecentHistory()

fun fromNewResponse(response: GetNewMessagesResponse): ChatHistoryState = response.toNewHistory()

private fun GetRecentChatMessagesResponse.toRecentHistory(): ChatHistoryState {
    return ChatHistoryState().also {
        it.items = this.chatHistoryItems
    }
}

private fun GetNewMessagesResponse.toNewHistory(): ChatHistoryState {
    return ChatHistoryState().also {
        it.items = this.newestItems
        // Recent responses leave complete at its default, while new-message results are always
        // flagged complete.
        it.complete = true
    }
}
