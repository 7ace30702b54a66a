/*
 * Records one captured photo file: its id, name, extension, size and PhotoType, each with a plain
 * getter and setter.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerTakePhotoCollectedData {
    private String FileExtension;
    private String FileId;
    private String FileName;
    /**
     * A primitive int, so it reads 0 when never set, while every other field here reads null;
     * toString therefore never shows null for it.
     */
    private int FileSize;
    private PhotoType PhotoType;

    public String getFileExtension() {
        return FileExtension;
    }

    public String getFileId() {
        return FileId;
    }

    public String getFileName() {
        return FileName;
    }

    public int getFileSize() {
        return FileSize;
    }

    /**
     * The return type is written fully qualified; it is the same PhotoType as the field's type.
     */
    public com.zennotor.vcc.android.rest.PhotoType getPhotoType() {
        return PhotoType;
    }

    public void setFileExtension(String fileExtension) {
        this.FileExtension = fileExtension;
    }

    public void setFileId(String fileId) {
        this.FileId = fileId;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.FileSize = fileSize;
    }

    public void setPhotoType(com.zennotor.vcc.android.rest.PhotoType photoType) {
        this.PhotoType = photoType;
    }

    @Override
    public String toString() {
        return "KnowYourCustomerTakePhotoCollectedData: [FileId: " + FileId + ", FileSize: " + FileSize + ", FileExtension: " + FileExtension + ", FileName: " + FileName + ", PhotoType: " + PhotoType + "]";
    }
}
