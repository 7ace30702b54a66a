/*
 * Returns a file's preview together with its size and two flags, IsExpired and NotExist, each set
 * on its own through its setter.
 */
package com.zennotor.vcc.android.rest;

public class GetFilePreviewResponse {

    /**
     * A String, not a byte array, so any binary preview has to arrive already encoded as text.
     */
    private String FilePreviewBytes;

    private Integer FileSize;

    private Boolean IsExpired;

    private Boolean NotExist;

    public String getFilePreviewBytes() {
        return FilePreviewBytes;
    }

    public Integer getFileSize() {
        return FileSize;
    }

    public Boolean getIsExpired() {
        return IsExpired;
    }

    public Boolean getNotExist() {
        return NotExist;
    }

    public void setFilePreviewBytes(String filePreviewBytes) {
        this.FilePreviewBytes = filePreviewBytes;
    }

    public void setFileSize(Integer fileSize) {
        this.FileSize = fileSize;
    }

    public void setIsExpired(Boolean isExpired) {
        this.IsExpired = isExpired;
    }

    public void setNotExist(Boolean notExist) {
        this.NotExist = notExist;
    }

    /**
     * Prints the whole preview string, which can make the line very long.
     */
    @Override
    public String toString() {
        return "GetFilePreviewResponse: [FileSize: " + FileSize + ", FilePreviewBytes: " + FilePreviewBytes + ", IsExpired: " + IsExpired + ", NotExist: " + NotExist + "]";
    }
}
