/*
 * Reports the outcome of sending one file: the file's id paired with a
 * FileTransmissionFinishedResult.
 */
package com.zennotor.vcc.android.rest;

public class FileSendingFinishedRequest {

    private String FileId;

    /**
     * Null until setResult is called; toString then prints null rather than a constant name.
     */
    private FileTransmissionFinishedResult Result;

    public String getFileId() {
        return FileId;
    }

    public FileTransmissionFinishedResult getResult() {
        return Result;
    }

    public void setFileId(String fileId) {
        this.FileId = fileId;
    }

    public void setResult(FileTransmissionFinishedResult result) {
        this.Result = result;
    }

    @Override
    public String toString() {
        return "FileSendingFinishedRequest: [FileId: " + FileId + ", Result: " + Result + "]";
    }
}
