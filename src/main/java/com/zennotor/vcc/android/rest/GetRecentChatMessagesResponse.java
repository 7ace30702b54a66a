/*
 * Holds the chat history items for a recent-messages query in an array kept by reference; toString
 * expands them with Arrays.toString, or prints null.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetRecentChatMessagesResponse {
	private ChatHistoryItemDto[] ChatHistoryItems;

	public ChatHistoryItemDto[] getChatHistoryItems() {
		return ChatHistoryItems;
	}

	public void setChatHistoryItems(ChatHistoryItemDto[] paramArrayOfChatHistoryItemDto) {
		ChatHistoryItems = paramArrayOfChatHistoryItemDto;
	}

	public String toString() {
		return "GetRecentChatMessagesResponse: [ChatHistoryItems: " + Arrays.toString(this.ChatHistoryItems) + "]";
	}
}
