/*
 * Groups a template's name, language and text with an external chat message id and a
 * SendTemplateMessageToClientType into one mutable object. Every field starts null and is filled
 * only through its own setter.
 */
package com.zennotor.vcc.android.rest;

public class WhatsAppSendTemplateChatMessageDto {
    private String TemplateName;
    private String TemplateLanguage;
    private String ChatMessageExternalId;
    private String TemplateText;
    /**
     * Typed value rather than a string; its own toString supplies the text shown for MessageType
     * in toString below.
     */
    private SendTemplateMessageToClientType MessageType;

    /**
     * No-argument constructor; every field stays null until its setter runs.
     */
    public WhatsAppSendTemplateChatMessageDto() {
    }

    public String getChatMessageExternalId() {
        return this.ChatMessageExternalId;
    }

    public SendTemplateMessageToClientType getMessageType() {
        return this.MessageType;
    }

    public String getTemplateLanguage() {
        return this.TemplateLanguage;
    }

    public String getTemplateName() {
        return this.TemplateName;
    }

    public String getTemplateText() {
        return this.TemplateText;
    }

    public void setChatMessageExternalId(String ChatMessageExternalId) {
        this.ChatMessageExternalId = ChatMessageExternalId;
    }

    public void setMessageType(SendTemplateMessageToClientType MessageType) {
        this.MessageType = MessageType;
    }

    public void setTemplateLanguage(String TemplateLanguage) {
        this.TemplateLanguage = TemplateLanguage;
    }

    public void setTemplateName(String TemplateName) {
        this.TemplateName = TemplateName;
    }

    public void setTemplateText(String TemplateText) {
        this.TemplateText = TemplateText;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order, not getter order. Unset fields print as "null",
        // because string concatenation converts null that way.
        return "WhatsAppSendTemplateChatMessageDto: [TemplateName: " + this.TemplateName + ", " + "TemplateLanguage: " + this.TemplateLanguage + ", " + "ChatMessageExternalId: " + this.ChatMessageExternalId + ", " + "TemplateText: " + this.TemplateText + ", " + "MessageType: " + this.MessageType + "]";
    }

}
