/*
 * Carries the last sequence number already seen, as a boxed Long that may be null, for a
 * pending-callbacks query.
 */
package com.zennotor.vcc.android.rest;

public class GetPendingCallbacksRequest {
	private Long LastSequenceNo;

	public Long getLastSequenceNo() {
		return LastSequenceNo;
	}

	public void setLastSequenceNo(Long paramLong) {
		LastSequenceNo = paramLong;
	}

	public String toString() {
		return "GetPendingCallbacksRequest: [LastSequenceNo: " + this.LastSequenceNo + "]";
	}
}
