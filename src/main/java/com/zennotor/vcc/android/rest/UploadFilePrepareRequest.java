/*
 * Describes a file for an upload-prepare request: name, extension, size, upload type, id, path, a
 * WcagDescription, a SendingBack flag and an absolute time. Setters store values as given, and
 * toString lists every field, with the Date printed by its own toString.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class UploadFilePrepareRequest {
    /**
     * Date is mutable and kept by reference, so changing the caller's Date after setAbsoluteTime
     * also changes this request.
     */
    private Date AbsoluteTime;
    private String Extension;
    private String FileId;
    private String FilePath;
    private String Name;
    /**
     * Boxed flag: null until set, and unboxing it when null throws NullPointerException.
     */
    private Boolean SendingBack;
    /**
     * Size is an Integer, so it holds at most Integer.MAX_VALUE, 2147483647, and is null until
     * set.
     */
    private Integer Size;
    private UploadFileType UploadFileType;
    private String WcagDescription;

    public Date getAbsoluteTime() {
        return AbsoluteTime;
    }

    public String getExtension() {
        return Extension;
    }

    public String getFileId() {
        return FileId;
    }

    public String getFilePath() {
        return FilePath;
    }

    public String getName() {
        return Name;
    }

    public Boolean getSendingBack() {
        return SendingBack;
    }

    public Integer getSize() {
        return Size;
    }

    public UploadFileType getUploadFileType() {
        return UploadFileType;
    }

    public String getWcagDescription() {
        return WcagDescription;
    }

    public void setAbsoluteTime(Date value) {
        AbsoluteTime=value;
    }

    public void setExtension(String value) {
        Extension=value;
    }

    public void setFileId(String value) {
        FileId=value;
    }

    public void setFilePath(String value) {
        FilePath=value;
    }

    public void setName(String value) {
        Name=value;
    }

    public void setSendingBack(Boolean value) {
        SendingBack=value;
    }

    public void setSize(Integer value) {
        Size=value;
    }

    public void setUploadFileType(UploadFileType value) {
        UploadFileType=value;
    }

    public void setWcagDescription(String value) {
        WcagDescription=value;
    }

    @Override
    public String toString() {
        // Every field is concatenated directly, so an unset one appears as "null".
        return "UploadFilePrepareRequest: [Name: " + Name
                + ", Extension: " + Extension
                + ", Size: " + Size
                + ", UploadFileType: " + UploadFileType
                + ", FileId: " + FileId
                + ", SendingBack: " + SendingBack
                + ", FilePath: " + FilePath
                + ", WcagDescription: " + WcagDescription
                + ", AbsoluteTime: " + AbsoluteTime
                + "]";
    }
}
