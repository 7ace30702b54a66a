/*
 * Reports how a take-photo step finished: a TakePhotoResult, a cancel reason, the photo type and a
 * photo file id. Fields are set one by one with no cross-checks, so a Success result with a null
 * PhotoFileId is not rejected here.
 */
package com.zennotor.vcc.android.rest;

public class TakePhotoStepCompleteData {
    private CancelReason CancelReason;
    private String PhotoFileId;
    private PhotoType PhotoType;
    /**
     * Holds a TakePhotoResult constant; its int code is available through getValue.
     */
    private TakePhotoResult Result;

    public CancelReason getCancelReason() {
        return CancelReason;
    }

    public String getPhotoFileId() {
        return PhotoFileId;
    }

    public PhotoType getPhotoType() {
        return PhotoType;
    }

    public TakePhotoResult getResult() {
        return Result;
    }

    public void setCancelReason(CancelReason value) {
        CancelReason=value;
    }

    public void setPhotoFileId(String value) {
        PhotoFileId=value;
    }

    public void setPhotoType(PhotoType value) {
        PhotoType=value;
    }

    public void setResult(TakePhotoResult value) {
        Result=value;
    }

    @Override
    public String toString() {
        return "TakePhotoStepCompleteData: [Result: " + Result
                + ", CancelReason: " + CancelReason
                + ", PhotoType: " + PhotoType
                + ", PhotoFileId: " + PhotoFileId
                + "]";
    }
}
