/*
 * Describes an authorisation request as an AuthorizationType plus a message text and a template
 * id. Nothing here requires either text field or chooses between them. All three start null and
 * are set independently.
 */
package com.zennotor.vcc.android.rest;

public class OperationAuthorizationRequestDTO {
    private AuthorizationType AuthType;
    private String MessageText;
    private String TemplateId;

    public AuthorizationType getAuthType() {
        return AuthType;
    }

    public String getMessageText() {
        return MessageText;
    }

    public String getTemplateId() {
        return TemplateId;
    }

    public void setAuthType(AuthorizationType AuthType) {
        this.AuthType = AuthType;
    }

    public void setMessageText(String MessageText) {
        this.MessageText = MessageText;
    }

    public void setTemplateId(String TemplateId) {
        this.TemplateId = TemplateId;
    }

    @Override
    public String toString() {
        // Lists MessageText and TemplateId before AuthType, not in declaration order.
        return "OperationAuthorizationRequestDTO: [" +
                "MessageText: " + this.MessageText + ", " +
                "TemplateId: " + this.TemplateId + ", " +
                "AuthType: " + this.AuthType + "]";
    }
}
