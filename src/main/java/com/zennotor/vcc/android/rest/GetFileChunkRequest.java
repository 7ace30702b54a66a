/*
 * Asks for one slice of a file within an interaction, the slice beginning at Offset and spanning
 * Size; both are only stored, so nothing checks that they are positive or fit the file.
 */
package com.zennotor.vcc.android.rest;

public class GetFileChunkRequest {

    private String FileId;

    private String InteractionId;

    /**
     * Integer caps the offset at 2147483647, so positions past that cannot be asked for; it is
     * null if never set.
     */
    private Integer Offset;

    private Integer Size;

    public String getFileId() {
        return FileId;
    }

    public String getInteractionId() {
        return InteractionId;
    }

    public Integer getOffset() {
        return Offset;
    }

    public Integer getSize() {
        return Size;
    }

    public void setFileId(String fileId) {
        this.FileId = fileId;
    }

    public void setInteractionId(String interactionId) {
        this.InteractionId = interactionId;
    }

    public void setOffset(Integer offset) {
        this.Offset = offset;
    }

    public void setSize(Integer size) {
        this.Size = size;
    }

    @Override
    public String toString() {
        return "GetFileChunkRequest: [FileId: " + FileId + ", Offset: " + Offset + ", Size: " + Size + ", InteractionId: " + InteractionId + "]";
    }
}
