/*
 * Describes one holiday span by From and To dates with a message text. Nothing checks that From
 * precedes To or that any field is set, and toString prints both dates via Date.toString.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public class HolidayParameterItem {
	private Date From;
	private String MessageText;
	private Date To;

	public Date getFrom() {
		return From;
	}

	public String getMessageText() {
		return MessageText;
	}

	public Date getTo() {
		return To;
	}

	public void setFrom(Date paramDate) {
		From = paramDate;
	}

	public void setMessageText(String paramString) {
		MessageText = paramString;
	}

	public void setTo(Date paramDate) {
		To = paramDate;
	}

	public String toString() {
		return "HolidayParameterItem: [From: " + this.From + ", To: " + this.To + ", MessageText: " + this.MessageText + "]";
	}
}
