/*
 * Holds an unread-message count for internal mail, read from the optional element C0.
 */
package com.dorrebex.modules.internalnotification.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InternalMailNotification extends LogicObject {
	/**
	 * An Integer rather than an int, so a missing C0 gives null instead of zero.
	 */
	@Element(name = "C0", required = false)
	protected Integer unreadMessages;

	public Integer getUnreadMessages() {
		return unreadMessages;
	}
}
