/*
 * Holds a single boxed Boolean result, so three states exist: true, false, or null when never set;
 * unboxing null throws NullPointerException.
 */
package com.zennotor.vcc.android.rest;

public class CanGetPdfSummaryResponse {

	private Boolean Result;

	public Boolean getResult() {
		return Result;
	}

	public void setResult(Boolean result) {
		Result = result;
	}

	@Override
	public String toString() {
		StringBuilder sbCanGetPdfSummaryResponse = new StringBuilder("CanGetPdfSummaryResponse: [");
		return sbCanGetPdfSummaryResponse.append("Result: ").append(Result).append("]").toString();
	}
}
