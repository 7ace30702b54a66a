/*
 * Reports how a liveness check ended as a LivenessCheckStatus, along with the id of the related
 * file in FileId; both are null until set.
 */
package com.zennotor.vcc.android.rest;

public class LivenessCheckCompleteData {
    private String FileId;
    private LivenessCheckStatus Result;

    public String getFileId() {
        return FileId;
    }

    public LivenessCheckStatus getResult() {
        return Result;
    }

    public void setFileId(String fileId) {
        this.FileId = fileId;
    }

    public void setResult(LivenessCheckStatus result) {
        this.Result = result;
    }

    @Override
    public String toString() {
        return "LivenessCheckCompleteData: [Result: " + Result + ", FileId: " + FileId + "]";
    }
}
