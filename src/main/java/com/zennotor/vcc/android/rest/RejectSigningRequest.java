package com.zennotor.vcc.android.rest;

/**
 * Represents a request to reject signing.
 */
public class RejectSigningRequest {
    /**
     * Gets the file Id.
     *
     * @return RejectSigningRequest.FileId property.
     */
    public String getFileId() {
        return FileId;
    }

    /**
     * Sets the file Id.
     *
     * @param value Value to set.
     */
    public void setFileId(String value) {
        FileId = value;
    }

    @Override
    public String toString() {
        // A FileId that was never set shows as "FileId: null".
        return "RejectSigningRequest: [FileId: " + FileId + "]";
    }

    private String FileId;
}
