package com.zennotor.vcc.android.rest;

/**
 * Names a whole file by FileId within an interaction. GetFileChunkRequest adds Offset and Size for
 * partial reads.
 */
public class GetFileRequest {

    private String FileId;

    private String InteractionId;

    public String getFileId() {
        return FileId;
    }

    public String getInteractionId() {
        return InteractionId;
    }

    public void setFileId(String fileId) {
        this.FileId = fileId;
    }

    public void setInteractionId(String interactionId) {
        this.InteractionId = interactionId;
    }

    @Override
    public String toString() {
        return "GetFileRequest: [FileId: " + FileId + ", InteractionId: " + InteractionId + "]";
    }
}
