/*
 * Holds two cursor ids, the last message and the last sent file, each an independent nullable
 * string for a query of newer messages.
 */
package com.zennotor.vcc.android.rest;

public class GetNewMessagesRequest {
	/**
	 * Each id is set and read on its own, and nothing here ties one to the other or requires both.
	 */
	private String LastMessageExternalId;
	private String LastSentFileExternalId;

	public String getLastMessageExternalId() {
		return LastMessageExternalId;
	}

	public String getLastSentFileExternalId() {
		return LastSentFileExternalId;
	}

	public void setLastMessageExternalId(String paramString) {
		LastMessageExternalId = paramString;
	}

	public void setLastSentFileExternalId(String paramString) {
		LastSentFileExternalId = paramString;
	}

	public String toString() {
		return "GetNewMessagesRequest: [LastMessageExternalId: " + this.LastMessageExternalId + ", LastSentFileExternalId: " + this.LastSentFileExternalId + "]";
	}
}
