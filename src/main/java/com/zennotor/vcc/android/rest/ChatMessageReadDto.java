/*
 * Holds the same id fields as ChatMessageDeliveredRequest: one id, an id array, an external id
 * array and the last external id. Here the single id and the delivered flag are primitive long and
 * boolean. They read 0 and false when never set, so absence cannot be told apart from those
 * values. Apart from accessors there is only a toString that expands the arrays.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class ChatMessageReadDto {
    private String[] ChatMessageExternalIds;
    private long ChatMessageId;
    /**
     * Arrays are stored and returned as the same instance. An unset array prints as "null" through
     * Arrays.toString.
     */
    private long[] ChatMessageIds;
    private String LastMessageExternalId;
    private boolean MessageDelivered;
    public ChatMessageReadDto() {
    }
    public String[] getChatMessageExternalIds() {
        return ChatMessageExternalIds;
    }
    public long getChatMessageId() {
        return ChatMessageId;
    }
    public long[] getChatMessageIds() {
        return ChatMessageIds;
    }
    public String getLastMessageExternalId() {
        return LastMessageExternalId;
    }
    public boolean getMessageDelivered() {
        return MessageDelivered;
    }
    public void setChatMessageExternalIds(String[] value) {
        this.ChatMessageExternalIds = value;
    }
    public void setChatMessageId(long value) {
        this.ChatMessageId = value;
    }
    public void setChatMessageIds(long[] value) {
        this.ChatMessageIds = value;
    }
    public void setLastMessageExternalId(String value) {
        this.LastMessageExternalId = value;
    }
    public void setMessageDelivered(boolean value) {
        this.MessageDelivered = value;
    }
    @Override
    public String toString() {
        return "ChatMessageReadDto: [" + "ChatMessageId: " + this.ChatMessageId + ", " + "ChatMessageIds: " + Arrays.toString(this.ChatMessageIds) + ", " + "MessageDelivered: " + this.MessageDelivered + ", " + "ChatMessageExternalIds: " + Arrays.toString(this.ChatMessageExternalIds) + ", " + "LastMessageExternalId: " + this.LastMessageExternalId + "]";
    }
}
