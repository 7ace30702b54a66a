/*
 * Carries one chunk of a file: its bytes, the FileId they belong to and an Offset.
 */
package com.zennotor.vcc.android.rest;

public class UploadFileChunkRequest {
    /**
     * Held by reference; toString concatenates the array itself, which prints its type and
     * identity hash rather than its contents.
     */
    private byte[] Bytes;
    private String FileId;
    private Integer Offset;

    public byte[] getBytes() {
        return Bytes;
    }

    public String getFileId() {
        return FileId;
    }

    public Integer getOffset() {
        return Offset;
    }

    public void setBytes(byte[] value) {
        Bytes=value;
    }

    public void setFileId(String value) {
        FileId=value;
    }

    public void setOffset(Integer value) {
        Offset=value;
    }

    @Override
    public String toString() {
        return "UploadFileChunkRequest: [FileId: " + FileId
                + ", Offset: " + Offset
                + ", Bytes: " + Bytes
                + "]";
    }
}
