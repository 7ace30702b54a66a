/*
 * Mutable holder for an array of chat history items, plus a public complete flag that starts
 * false.
 */
package com.zennotor.vcc.android.components.chat.history;

import com.zennotor.vcc.android.rest.ChatHistoryItemDto;

public class ChatHistoryState {
  private ChatHistoryItemDto[] items;
  public boolean complete;

  public ChatHistoryItemDto[] getItems() {
    return items;
  }

  public void setItems(ChatHistoryItemDto[] items) {
    this.items = items;
  }
}
