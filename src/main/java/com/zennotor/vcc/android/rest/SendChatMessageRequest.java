/*
 * Bundles a message text, a subject id and a ChatEntryType into a mutable request object; every
 * field starts null.
 */
package com.zennotor.vcc.android.rest;

public class SendChatMessageRequest {
    private String Message;
    private String SubjectId;
    private ChatEntryType Type;
    public String getMessage() { return Message; }
    public String getSubjectId() { return SubjectId; }
    public ChatEntryType getType() { return Type; }
    public void setMessage(String value) { this.Message = value; }
    public void setSubjectId(String value) { this.SubjectId = value; }
    public void setType(ChatEntryType value) { this.Type = value; }
    /**
     * Prints the fields in Message, Type, SubjectId order rather than declaration order; unset
     * fields appear as null.
     */
    @Override
    public String toString() { return "SendChatMessageRequest: [Message: "+this.Message+", Type: "+this.Type+", SubjectId: "+this.SubjectId+"]"; }
}
