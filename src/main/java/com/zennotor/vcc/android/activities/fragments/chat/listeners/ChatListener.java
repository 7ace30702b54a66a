/*
 * Callback contract for chat updates, covering user, system and function messages, message
 * removal, item-range changes, and a typing indicator being shown or cleared.
 */
package com.zennotor.vcc.android.activities.fragments.chat.listeners;

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage;

public interface ChatListener {

    void onNewMessage(ChatMessage chatMessage);

    void onNewSystemMessage(ChatMessage chatMessage);

    void onNewFunctionMessage(ChatMessage chatMessage);

    void onRemoveMessage();

    void onRangeUpdate(int positionStart, int itemCount);

    void onNewTypingMessage();

    void onNewTypingMessageCleared();
}
