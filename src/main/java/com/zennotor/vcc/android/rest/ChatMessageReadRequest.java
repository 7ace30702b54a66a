/*
 * Pairs a last message external id with an IsReadMessageType in a mutable bean. Both fields are
 * nullable references stored as given without checks, and toString prints both.
 */
package com.zennotor.vcc.android.rest;

public class ChatMessageReadRequest {
    private String LastMessageExternalId;
    private IsReadMessageType MessageType;
    public ChatMessageReadRequest() {
    }
    public String getLastMessageExternalId() {
        return LastMessageExternalId;
    }
    public IsReadMessageType getMessageType() {
        return MessageType;
    }
    public void setLastMessageExternalId(String value) {
        this.LastMessageExternalId = value;
    }
    public void setMessageType(IsReadMessageType value) {
        this.MessageType = value;
    }
    @Override
    public String toString() {
        return "ChatMessageReadRequest: [" + "LastMessageExternalId: " + this.LastMessageExternalId + ", " + "MessageType: " + this.MessageType + "]";
    }
}
