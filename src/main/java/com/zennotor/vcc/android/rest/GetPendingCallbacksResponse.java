/*
 * Holds pending customer session callbacks as an array kept by reference, so changes to the
 * returned array reach this object; toString lists each element via Arrays.toString.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetPendingCallbacksResponse {
	private CustomerSessionCallbackDTO[] PendingCallbacks;

	public CustomerSessionCallbackDTO[] getPendingCallbacks() {
		return PendingCallbacks;
	}

	public void setPendingCallbacks(
			CustomerSessionCallbackDTO[] paramArrayOfCustomerSessionCallbackDTO) {
		PendingCallbacks = paramArrayOfCustomerSessionCallbackDTO;
	}

	public String toString() {
		return "GetPendingCallbacksResponse: [PendingCallbacks: " + Arrays.toString(this.PendingCallbacks) + "]";
	}
}
