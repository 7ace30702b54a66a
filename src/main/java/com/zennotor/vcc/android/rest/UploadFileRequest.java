/*
 * Carries one file to upload: its name, extension, size, type code, a sending-back flag, a path
 * and the raw bytes. All of these are set and read with no checks and no copies.
 */
package com.zennotor.vcc.android.rest;

public class UploadFileRequest {
    private String Name;
    private String Extension;
    private Integer Size;
    private UploadFileType UploadFileType;
    private Boolean SendingBack;
    private String FilePath;
    /**
     * Stored by reference: setBytes keeps the caller's array and getBytes hands back that same
     * array, so later edits to it change this request.
     */
    private byte[] Bytes;

    public byte[] getBytes() {
        return Bytes;
    }

    public String getExtension() {
        return Extension;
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

    public void setBytes( byte[] value ) {
        this.Bytes = value;
    }

    public void setExtension( String value ) {
        this.Extension = value;
    }

    public void setFilePath( String value ) {
        this.FilePath = value;
    }

    public void setName( String value ) {
        this.Name = value;
    }

    public void setSendingBack( Boolean value ) {
        this.SendingBack = value;
    }

    public void setSize( Integer value ) {
        this.Size = value;
    }

    public void setUploadFileType( UploadFileType value ) {
        this.UploadFileType = value;
    }

    @Override
    public String toString() {
        // Bytes is concatenated directly, so the output shows the array's type and identity hash
        // rather than its contents.
        return "UploadFileRequest: [Name: " + Name + ", Extension: " + Extension + ", Size: " + Size + ", UploadFileType: " + UploadFileType + ", SendingBack: " + SendingBack + ", FilePath: " + FilePath + ", Bytes: " + Bytes + "]";
    }
}
