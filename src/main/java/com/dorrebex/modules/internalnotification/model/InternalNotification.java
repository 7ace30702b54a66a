/*
 * Holds one key and value text pair from optional elements C0 and C1, and ignores any other
 * elements.
 */
package com.dorrebex.modules.internalnotification.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InternalNotification extends LogicObject {
	@Element(name = "C0", required = false)
	protected String key;
	/**
	 * Both fields are plain strings, so each is null when its element is absent.
	 */
	@Element(name = "C1", required = false)
	protected String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
