/*
 * Pairs a loaded chat history state with the unread message count.
 */
package com.zennotor.vcc.android.components.chat.history

data class ChatPackage(val response: ChatHistoryState, val unreadMessagesCount: Int)
