/*
 * Requests a preview of a file named by ExternalFileId within an interaction, with upper limits on
 * width and height. The limits are only stored; nothing here checks that they are positive or
 * keeps them in proportion.
 */
package com.zennotor.vcc.android.rest;

public class GetFilePreviewRequest {

    private String ExternalFileId;

    private String InteractionId;

    /**
     * Boxed, so an unset limit stays null and prints as null; zero is accepted too.
     */
    private Integer MaxPreviewHeight;

    private Integer MaxPreviewWidth;

    public String getExternalFileId() {
        return ExternalFileId;
    }

    public String getInteractionId() {
        return InteractionId;
    }

    public Integer getMaxPreviewHeight() {
        return MaxPreviewHeight;
    }

    public Integer getMaxPreviewWidth() {
        return MaxPreviewWidth;
    }

    public void setExternalFileId(String externalFileId) {
        this.ExternalFileId = externalFileId;
    }

    public void setInteractionId(String interactionId) {
        this.InteractionId = interactionId;
    }

    public void setMaxPreviewHeight(Integer maxPreviewHeight) {
        this.MaxPreviewHeight = maxPreviewHeight;
    }

    public void setMaxPreviewWidth(Integer maxPreviewWidth) {
        this.MaxPreviewWidth = maxPreviewWidth;
    }

    /**
     * Prints width before height, the reverse of the field order.
     */
    @Override
    public String toString() {
        return "GetFilePreviewRequest: [ExternalFileId: " + ExternalFileId + ", MaxPreviewWidth: " + MaxPreviewWidth + ", MaxPreviewHeight: " + MaxPreviewHeight + ", InteractionId: " + InteractionId + "]";
    }
}
