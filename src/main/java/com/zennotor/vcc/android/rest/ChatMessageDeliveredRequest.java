/*
 * Carries a delivery acknowledgement for chat messages, identifying them by one numeric id, an
 * array of numeric ids, an array of external ids or the last external id. It also holds the
 * delivered flag. It has no logic beyond accessors and a toString that uses Arrays.toString, so
 * array contents are printed rather than array identities.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class ChatMessageDeliveredRequest {
    /**
     * The getter returns the stored array itself, so editing that array after setting it changes
     * this request.
     */
    private String[] ChatMessageExternalIds;
    /**
     * The boxed Long and Boolean stay null until set, so an omitted value differs from 0 or false,
     * unlike the primitive fields of ChatMessageReadDto.
     */
    private Long ChatMessageId;
    private long[] ChatMessageIds;
    private String LastMessageExternalId;
    private Boolean MessageDelivered;
    public ChatMessageDeliveredRequest() {
    }
    public String[] getChatMessageExternalIds() {
        return ChatMessageExternalIds;
    }
    public Long getChatMessageId() {
        return ChatMessageId;
    }
    public long[] getChatMessageIds() {
        return ChatMessageIds;
    }
    public String getLastMessageExternalId() {
        return LastMessageExternalId;
    }
    public Boolean getMessageDelivered() {
        return MessageDelivered;
    }
    public void setChatMessageExternalIds(String[] value) {
        this.ChatMessageExternalIds = value;
    }
    public void setChatMessageId(Long value) {
        this.ChatMessageId = value;
    }
    public void setChatMessageIds(long[] value) {
        this.ChatMessageIds = value;
    }
    public void setLastMessageExternalId(String value) {
        this.LastMessageExternalId = value;
    }
    public void setMessageDelivered(Boolean value) {
        this.MessageDelivered = value;
    }
    @Override
    public String toString() {
        return "ChatMessageDeliveredRequest: [" + "ChatMessageId: " + this.ChatMessageId + ", " + "ChatMessageIds: " + Arrays.toString(this.ChatMessageIds) + ", " + "MessageDelivered: " + this.MessageDelivered + ", " + "ChatMessageExternalIds: " + Arrays.toString(this.ChatMessageExternalIds) + ", " + "LastMessageExternalId: " + this.LastMessageExternalId + "]";
    }
}
