/*
 * Asks for recent chat messages starting from a Date, with a page size. Both are nullable and
 * unchecked, and toString prints From through Date.toString.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class GetRecentChatMessagesRequest {
	private Date From;
	private Integer PageSize;

	public Date getFrom() {
		return From;
	}

	public Integer getPageSize() {
		return PageSize;
	}

	public void setFrom(Date paramDate) {
		From = paramDate;
	}

	public void setPageSize(Integer paramInteger) {
		PageSize = paramInteger;
	}

	public String toString() {
		return "GetRecentChatMessagesRequest: [PageSize: " + this.PageSize + ", From: " + this.From + "]";
	}
}
