/*
 * One XML row whose C0 child fills content; strict = false makes the reader skip any other
 * children.
 */
package com.dorrebex.modules.message.model.details;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MessageDetails extends LogicObject {
	@Element(name = "C0", required = false)
	protected String content;

	public String getContent() {
		return content;
	}
}
