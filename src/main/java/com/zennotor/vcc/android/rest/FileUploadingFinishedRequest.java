package com.zennotor.vcc.android.rest;

/**
 * Like FileSendingFinishedRequest, but also carries the uploaded file's type. Result and FileType
 * stay null until set, and nothing here requires them.
 */
public class FileUploadingFinishedRequest {

    private String FileId;

    private UploadFileType FileType;

    private FileTransmissionFinishedResult Result;

    public String getFileId() {
        return FileId;
    }

    public UploadFileType getFileType() {
        return FileType;
    }

    public FileTransmissionFinishedResult getResult() {
        return Result;
    }

    public void setFileId(String fileId) {
        this.FileId = fileId;
    }

    public void setFileType(UploadFileType fileType) {
        this.FileType = fileType;
    }

    public void setResult(FileTransmissionFinishedResult result) {
        this.Result = result;
    }

    @Override
    public String toString() {
        return "FileUploadingFinishedRequest: [FileId: " + FileId + ", Result: " + Result + ", FileType: " + FileType + "]";
    }
}
