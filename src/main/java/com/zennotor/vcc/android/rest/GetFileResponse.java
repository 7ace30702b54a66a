/*
 * Holds a downloaded file's bytes with its name and extension kept as separate strings.
 */
package com.zennotor.vcc.android.rest;

public class GetFileResponse {

    private byte[] Bytes;

    private String Extension;

    private String Name;

    public byte[] getBytes() {
        return Bytes;
    }

    public String getExtension() {
        return Extension;
    }

    public String getName() {
        return Name;
    }

    public void setBytes(byte[] bytes) {
        this.Bytes = bytes;
    }

    public void setExtension(String extension) {
        this.Extension = extension;
    }

    public void setName(String name) {
        this.Name = name;
    }

    /**
     * Bytes is concatenated as an array, so the output shows its identity string; Name and
     * Extension print as stored.
     */
    @Override
    public String toString() {
        return "GetFileResponse: [Bytes: " + Bytes + ", Name: " + Name + ", Extension: " + Extension + "]";
    }
}
