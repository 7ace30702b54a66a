/*
 * One notification row: C2 to C5 give the text, a profile ID string, whether the user responded,
 * and a Date. Any C0 or C1 child is skipped because the root is not strict.
 */
package com.dorrebex.modules.notification.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Notification extends LogicObject {

	@Element(name = "C2", required = false)
	protected String content;
	@Element(name = "C3", required = false)
	protected String profileID;
	@Element(name = "C4", required = false)
	protected Boolean userResponded;
	@Element(name = "C5", required = false)
	protected Date date;

	public String getContent() {
		return content;
	}

	public String getProfileID() {
		return profileID;
	}

	/**
	 * Boolean rather than boolean, so a missing C4 reads as null, which is distinct from false.
	 */
	public Boolean getUserResponded() {
		return userResponded;
	}

	public Date getDate() {
		return date;
	}
}
