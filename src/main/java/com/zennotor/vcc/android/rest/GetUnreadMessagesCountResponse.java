/*
 * Holds the unread message count as a boxed Integer, so it is null, not zero, until the setter is
 * called.
 */
package com.zennotor.vcc.android.rest;

public class GetUnreadMessagesCountResponse {
	private Integer UnreadMessagesCount;

	public Integer getUnreadMessagesCount() {
		return UnreadMessagesCount;
	}

	public void setUnreadMessagesCount(Integer paramInteger) {
		UnreadMessagesCount = paramInteger;
	}

	public String toString() {
		return "GetUnreadMessagesCountResponse: [UnreadMessagesCount: " + this.UnreadMessagesCount + "]";
	}
}
