/*
 * Describes one file in a chat history: who sent it, when, its name, size and expiry flag, plus
 * two ids and a description text. It is a plain getter and setter bean with boxed members, so
 * every value may be null and nothing is validated or derived.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class FileHistoryItemDto {

    private String AgentAuthorName;

    private String AgentAuthorSystemName;

    private String FileId;

    private String FileName;

    private ChatHistoryItemRole FileSenderRole;

    /**
     * An Integer holds at most 2147483647, so a size above about 2 GiB cannot be stored here.
     */
    private Integer FileSizeBytes;

    private Boolean IsExpired;

    private String PredefinedFileExternalId;

    /**
     * Date is mutable and the getter and setter pass the same instance through, so a caller
     * changing it changes this object too.
     */
    private Date SendTime;

    /**
     * A Long, unlike the String FileId; nothing in this class ties the two ids together.
     */
    private Long TechnicalId;

    private String WcagDescription;

    public String getAgentAuthorName() {
        return AgentAuthorName;
    }

    public String getAgentAuthorSystemName() {
        return AgentAuthorSystemName;
    }

    public String getFileId() {
        return FileId;
    }

    public String getFileName() {
        return FileName;
    }

    public ChatHistoryItemRole getFileSenderRole() {
        return FileSenderRole;
    }

    public Integer getFileSizeBytes() {
        return FileSizeBytes;
    }

    /**
     * A Boolean, so an unset value returns null, and unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getIsExpired() {
        return IsExpired;
    }

    public String getPredefinedFileExternalId() {
        return PredefinedFileExternalId;
    }

    public Date getSendTime() {
        return SendTime;
    }

    public Long getTechnicalId() {
        return TechnicalId;
    }

    public String getWcagDescription() {
        return WcagDescription;
    }

    public void setAgentAuthorName(String agentAuthorName) {
        this.AgentAuthorName = agentAuthorName;
    }

    public void setAgentAuthorSystemName(String agentAuthorSystemName) {
        this.AgentAuthorSystemName = agentAuthorSystemName;
    }

    public void setFileId(String fileId) {
        this.FileId = fileId;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }

    public void setFileSenderRole(ChatHistoryItemRole fileSenderRole) {
        this.FileSenderRole = fileSenderRole;
    }

    public void setFileSizeBytes(Integer fileSizeBytes) {
        this.FileSizeBytes = fileSizeBytes;
    }

    public void setIsExpired(Boolean isExpired) {
        this.IsExpired = isExpired;
    }

    public void setPredefinedFileExternalId(String predefinedFileExternalId) {
        this.PredefinedFileExternalId = predefinedFileExternalId;
    }

    public void setSendTime(Date sendTime) {
        this.SendTime = sendTime;
    }

    public void setTechnicalId(Long technicalId) {
        this.TechnicalId = technicalId;
    }

    public void setWcagDescription(String wcagDescription) {
        this.WcagDescription = wcagDescription;
    }

    /**
     * SendTime prints through Date.toString, which uses the default time zone; all eleven members
     * appear, in an order unlike the fields'.
     */
    @Override
    public String toString() {
        return "FileHistoryItemDto: [FileId: " + FileId + ", SendTime: " + SendTime + ", FileName: " + FileName + ", FileSenderRole: " + FileSenderRole + ", AgentAuthorName: " + AgentAuthorName + ", FileSizeBytes: " + FileSizeBytes + ", IsExpired: " + IsExpired + ", PredefinedFileExternalId: " + PredefinedFileExternalId + ", TechnicalId: " + TechnicalId + ", AgentAuthorSystemName: " + AgentAuthorSystemName + ", WcagDescription: " + WcagDescription + "]";
    }
}
