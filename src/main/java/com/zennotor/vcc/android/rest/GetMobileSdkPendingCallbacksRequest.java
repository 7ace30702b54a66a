/*
 * Carries, as a string, the id of the last callback the caller has seen for a pending-callbacks
 * query; it may be null.
 */
package com.zennotor.vcc.android.rest;

public class GetMobileSdkPendingCallbacksRequest {

	private String LastCallbackId;

	public String getLastCallbackId() {
		return LastCallbackId;
	}

	public void setLastCallbackId(String paramString) {
		LastCallbackId = paramString;
	}

	public String toString() {
		return "GetMobileSdkPendingCallbacksRequest: [LastCallbackId: " + this.LastCallbackId + "]";
	}
}
