/*
 * Holds the pending callbacks as an array kept by reference; toString lists each callback through
 * Arrays.toString and prints null when none is set.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetMobileSdkPendingCallbacksResponse {

	private MobileSdkCallbackDto[] Callbacks;

	public MobileSdkCallbackDto[] getCallbacks() {
		return Callbacks;
	}

	public void setCallbacks(MobileSdkCallbackDto[] Callbacks) {
		this.Callbacks = Callbacks;
	}

	public String toString() {
		return "GetMobileSdkPendingCallbacksResponse: [Callbacks: " + Arrays.toString(this.Callbacks) + "]";
	}
}
