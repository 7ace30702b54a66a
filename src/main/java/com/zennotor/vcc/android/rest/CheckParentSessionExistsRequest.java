/*
 * Wraps a single MobileSdkSessionId string. It is stored without checks, stays null until set and
 * is echoed by toString.
 */
package com.zennotor.vcc.android.rest;

public class CheckParentSessionExistsRequest {
    private String MobileSdkSessionId;
    public CheckParentSessionExistsRequest() {
    }
    public String getMobileSdkSessionId() {
        return MobileSdkSessionId;
    }
    public void setMobileSdkSessionId(String value) {
        this.MobileSdkSessionId = value;
    }
    @Override
    public String toString() {
        return "CheckParentSessionExistsRequest: [" + "MobileSdkSessionId: " + this.MobileSdkSessionId + "]";
    }
}
