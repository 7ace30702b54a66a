/*
 * Describes a file after upload as a plain bean. It has the same identifier, date, name, size,
 * path and external-identifier fields as UploadFilePrepareResponse, plus a Result of type
 * UploadFileChunkResult. Getters and setters pass values straight through, and every field is null
 * until it is set.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class UploadFileResponse {
    private String FileId;
    private Date SendDate;
    private String Extenstion;
    private String FileName;
    private String FullName;
    /**
     * Boxed Integer: null when unset, and unboxing it then throws NullPointerException.
     */
    private Integer FileSize;
    private String FullPath;
    /**
     * Holds whatever UploadFileChunkResult value was last set; toString embeds that value's own
     * toString, or prints null when it is absent.
     */
    private UploadFileChunkResult Result;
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

    public UploadFileChunkResult getResult() {
        return Result;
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

    public void setResult( UploadFileChunkResult value ) {
        this.Result = value;
    }

    public void setSendDate( Date value ) {
        this.SendDate = value;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, with Result placed between FullPath and ExternalId.
        return "UploadFileResponse: [FileId: " + FileId + ", SendDate: " + SendDate + ", Extenstion: " + Extenstion + ", FileName: " + FileName + ", FullName: " + FullName + ", FileSize: " + FileSize + ", FullPath: " + FullPath + ", Result: " + Result + ", ExternalId: " + ExternalId + "]";
    }
}
