/*
 * Holds two optional strings from elements C1 and C2, returned by getMessageContent and
 * getHTMLContent. Unlike the other rows here, its codes start at C1.
 */
package com.dorrebex.modules.message.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MessageContent extends LogicObject {

	@Element(name = "C1", required = false)
	protected String messageContent;

	@Element(name = "C2", required = false)
	protected String hTMLContent;

	public String getMessageContent() {
		return messageContent;
	}

	public String getHTMLContent() {
		return hTMLContent;
	}
}
