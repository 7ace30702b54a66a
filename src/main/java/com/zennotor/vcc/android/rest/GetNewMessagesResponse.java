/*
 * Holds the newest chat history items as an array kept by reference; toString expands the elements
 * with Arrays.toString and prints null if unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetNewMessagesResponse {
	private ChatHistoryItemDto[] NewestItems;

	public ChatHistoryItemDto[] getNewestItems() {
		return NewestItems;
	}

	public void setNewestItems(ChatHistoryItemDto[] paramArrayOfChatHistoryItemDto) {
		NewestItems = paramArrayOfChatHistoryItemDto;
	}

	public String toString() {
		return "GetNewMessagesResponse: [NewestItems: " + Arrays.toString(this.NewestItems) + "]";
	}
}
