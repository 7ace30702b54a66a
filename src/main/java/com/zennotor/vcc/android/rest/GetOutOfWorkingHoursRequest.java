/*
 * Extends SafeExternalRestRequest with an entry type and a medium type, both free strings.
 * toString puts the parent's own text in brackets after these two fields, so its output depends on
 * the parent's toString.
 */
package com.zennotor.vcc.android.rest;

public class GetOutOfWorkingHoursRequest extends SafeExternalRestRequest {
	private String EntryType;
	private String MediumType;

	public String getEntryType() {
		return EntryType;
	}

	public String getMediumType() {
		return MediumType;
	}

	public void setEntryType(String paramString) {
		EntryType = paramString;
	}

	public void setMediumType(String paramString) {
		MediumType = paramString;
	}

	public String toString() {
		return "GetOutOfWorkingHoursRequest: [EntryType: " + this.EntryType + ", MediumType: " + this.MediumType + ", [" + super.toString() + "]]";
	}
}
