/*
 * Pairs one loaded photo's file id with its PhotoType; LoadPhotosStepCompleteData holds an array
 * of these.
 */
package com.zennotor.vcc.android.rest;

public class LoadPhotoElement {
    private String PhotoFileId;
    private PhotoType PhotoType;

    public String getPhotoFileId() {
        return PhotoFileId;
    }

    /**
     * The return type is written fully qualified; it is the same PhotoType as the field's type.
     */
    public com.zennotor.vcc.android.rest.PhotoType getPhotoType() {
        return PhotoType;
    }

    public void setPhotoFileId(String photoFileId) {
        this.PhotoFileId = photoFileId;
    }

    public void setPhotoType(com.zennotor.vcc.android.rest.PhotoType photoType) {
        this.PhotoType = photoType;
    }

    @Override
    public String toString() {
        return "LoadPhotoElement: [PhotoType: " + PhotoType + ", PhotoFileId: " + PhotoFileId + "]";
    }
}
