/*
 * Holds the file description returned when an upload is prepared, as a plain bean: an identifier,
 * a send time, name parts, a size, a path and an external identifier. Each field is read and
 * written through a matching getter and setter with no checks. Every field stays null until it is
 * set, so callers must check boxed values before unboxing them.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class UploadFilePrepareResponse {
    private String FileId;
    private Date SendDate;
    private String Extenstion;
    private String FileName;
    private String FullName;
    /**
     * Boxed Integer, so an absent size stays null, and unboxing it then throws
     * NullPointerException.
     */
    private Integer FileSize;
    private String FullPath;
    private String ExternalId;

    public String getExtenstion() {
        return Extenstion;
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

    public Integer getFileSize() {
        return FileSize;
    }

    public String getFullName() {
        return FullName;
    }

    public String getFullPath() {
        return FullPath;
    }

    public Date getSendDate() {
        return SendDate;
    }

    public void setExtenstion( String value ) {
        this.Extenstion = value;
    }

    public void setExternalId( String value ) {
        this.ExternalId = value;
    }

    public void setFileId( String value ) {
        this.FileId = value;
    }

    public void setFileName( String value ) {
        this.FileName = value;
    }

    public void setFileSize( Integer value ) {
        this.FileSize = value;
    }

    public void setFullName( String value ) {
        this.FullName = value;
    }

    public void setFullPath( String value ) {
        this.FullPath = value;
    }

    public void setSendDate( Date value ) {
        this.SendDate = value;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and SendDate prints through Date.toString in the
        // device's default time zone.
        return "UploadFilePrepareResponse: [FileId: " + FileId + ", SendDate: " + SendDate + ", Extenstion: " + Extenstion + ", FileName: " + FileName + ", FullName: " + FullName + ", FileSize: " + FileSize + ", FullPath: " + FullPath + ", ExternalId: " + ExternalId + "]";
    }
}
