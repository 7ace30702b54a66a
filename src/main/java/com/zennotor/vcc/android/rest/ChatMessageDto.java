/*
 * Describes one chat message: numeric and external ids, text, absolute time, entry type, subject
 * id, and the read, blocked and not-delivered flags. It only stores and returns values. The no-arg
 * constructor lets a reflective mapper fill it, and toString lists every field for logs.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class ChatMessageDto {
    /**
     * Kept by reference, so modifying the Date returned by getAbsoluteTime alters this message.
     */
    private Date AbsoluteTime;
    /**
     * These primitive flags read false when never set, so missing data and an explicit false look
     * the same.
     */
    private boolean Blocked;
    private String ExternalId;
    /**
     * Reads 0 when unset, whereas its string counterpart ExternalId reads null.
     */
    private long Id;
    private boolean IsRead;
    private String Message;
    private boolean MessageNotDelivered;
    private String SubjectId;
    /**
     * This is null until set, and toString then prints "null" for it.
     */
    private ChatEntryType Type;
    public ChatMessageDto() {
    }
    public Date getAbsoluteTime() {
        return AbsoluteTime;
    }
    public boolean getBlocked() {
        return Blocked;
    }
    public String getExternalId() {
        return ExternalId;
    }
    public long getId() {
        return Id;
    }
    public boolean getIsRead() {
        return IsRead;
    }
    public String getMessage() {
        return Message;
    }
    public boolean getMessageNotDelivered() {
        return MessageNotDelivered;
    }
    public String getSubjectId() {
        return SubjectId;
    }
    public ChatEntryType getType() {
        return Type;
    }
    public void setAbsoluteTime(Date value) {
        this.AbsoluteTime = value;
    }
    public void setBlocked(boolean value) {
        this.Blocked = value;
    }
    public void setExternalId(String value) {
        this.ExternalId = value;
    }
    public void setId(long value) {
        this.Id = value;
    }
    public void setIsRead(boolean value) {
        this.IsRead = value;
    }
    public void setMessage(String value) {
        this.Message = value;
    }
    public void setMessageNotDelivered(boolean value) {
        this.MessageNotDelivered = value;
    }
    public void setSubjectId(String value) {
        this.SubjectId = value;
    }
    public void setType(ChatEntryType value) {
        this.Type = value;
    }
    @Override
    public String toString() {
        return "ChatMessageDto: [" + "Id: " + this.Id + ", " + "ExternalId: " + this.ExternalId + ", " + "Message: " + this.Message + ", " + "AbsoluteTime: " + this.AbsoluteTime + ", " + "MessageNotDelivered: " + this.MessageNotDelivered + ", " + "IsRead: " + this.IsRead + ", " + "Type: " + this.Type + ", " + "SubjectId: " + this.SubjectId + ", " + "Blocked: " + this.Blocked + "]";
    }
}
