/*
 * Holds one chat history entry as a mutable bean: message text or file details, sender role, item
 * type, sent time, and the read and historic flags. A no-arg constructor plus getters and setters
 * let a reflective JSON mapper fill it. The two enum fields use types whose constants carry Gson
 * @SerializedName codes. Nothing is validated or derived: each setter stores its argument as
 * given, and toString dumps every field for logging.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;
import java.util.HashMap;

public class ChatHistoryItemDto {
    /**
     * The getter and setter pass this same map instance around, so a change made through either
     * one is seen by the other. It stays null until set.
     */
    private HashMap<String,String> AdditionalProperties;
    private String AgentPublicId;
    private String DisplayName;
    private String Extension;
    private String ExternalId;
    private String FileId;
    private String FileName;
    /**
     * This is an int, so 0 both when unset and for an empty file, and the two cannot be told
     * apart.
     */
    private int FileSize;
    /**
     * This is a primitive, so it reads 0 when never set. Only the accessors are deprecated; the
     * field is still part of the bean and of toString.
     */
    private long Id;
    /**
     * Primitive flags default to false, so an unset value reads the same as an explicit false.
     */
    private boolean IsHistoric;
    private boolean IsRead;
    private ChatHistoryItemType ItemType;
    private String Message;
    private ChatHistoryItemRole Role;
    /**
     * Kept by reference, so changing the Date returned by getSentTime also changes this item.
     */
    private Date SentTime;
    private String WcagDescription;
    public ChatHistoryItemDto() {
    }
    public HashMap<String, String> getAdditionalProperties() {
        return AdditionalProperties;
    }
    public String getAgentPublicId() {
        return AgentPublicId;
    }
    public String getDisplayName() {
        return DisplayName;
    }
    public String getExtension() {
        return Extension;
    }
    public String getExternalId() {
        return ExternalId;
    }
    public String getFileId() {
        return FileId;
    }
    public String getFileName() {
        return FileName;
    }
    public int getFileSize() {
        return FileSize;
    }
    @Deprecated 
    public long getId() {
        return Id;
    }
    public boolean getIsHistoric() {
        return IsHistoric;
    }
    public boolean getIsRead() {
        return IsRead;
    }
    public ChatHistoryItemType getItemType() {
        return ItemType;
    }
    public String getMessage() {
        return Message;
    }
    public ChatHistoryItemRole getRole() {
        return Role;
    }
    public Date getSentTime() {
        return SentTime;
    }
    public String getWcagDescription() {
        return WcagDescription;
    }
    public void setAdditionalProperties(HashMap<String, String> value) {
        this.AdditionalProperties = value;
    }
    public void setAgentPublicId(String value) {
        this.AgentPublicId = value;
    }
    public void setDisplayName(String value) {
        this.DisplayName = value;
    }
    public void setExtension(String value) {
        this.Extension = value;
    }
    public void setExternalId(String value) {
        this.ExternalId = value;
    }
    public void setFileId(String value) {
        this.FileId = value;
    }
    public void setFileName(String value) {
        this.FileName = value;
    }
    public void setFileSize(int value) {
        this.FileSize = value;
    }
    @Deprecated 
    public void setId(long value) {
        this.Id = value;
    }
    public void setIsHistoric(boolean value) {
        this.IsHistoric = value;
    }
    public void setIsRead(boolean value) {
        this.IsRead = value;
    }
    public void setItemType(ChatHistoryItemType value) {
        this.ItemType = value;
    }
    public void setMessage(String value) {
        this.Message = value;
    }
    public void setRole(ChatHistoryItemRole value) {
        this.Role = value;
    }
    public void setSentTime(Date value) {
        this.SentTime = value;
    }
    public void setWcagDescription(String value) {
        this.WcagDescription = value;
    }
    @Override
    public String toString() {
        // Lists the fields in its own order, not declaration order, and prints null references as
        // "null". Message and AdditionalProperties are printed in full.
        return "ChatHistoryItemDto: [" + "ItemType: " + this.ItemType + ", " + "Id: " + this.Id + ", " + "ExternalId: " + this.ExternalId + ", " + "SentTime: " + this.SentTime + ", " + "DisplayName: " + this.DisplayName + ", " + "Role: " + this.Role + ", " + "Message: " + this.Message + ", " + "AdditionalProperties: " + this.AdditionalProperties + ", " + "FileId: " + this.FileId + ", " + "FileName: " + this.FileName + ", " + "Extension: " + this.Extension + ", " + "FileSize: " + this.FileSize + ", " + "IsRead: " + this.IsRead + ", " + "IsHistoric: " + this.IsHistoric + ", " + "AgentPublicId: " + this.AgentPublicId + ", " + "WcagDescription: " + this.WcagDescription + "]";
    }
}
