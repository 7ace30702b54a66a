/*
 * Holds one loyalty-program row read by Simple XML; every element is optional, so any getter may
 * return null, and the element codes do not follow field order (C1 is firstLine, C4 is action).
 */
package com.dorrebex.modules.loyality.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class LoyaltyProgram extends LogicObject {

	@Element(name = "C4", required = false)
	protected String action;

	@Element(name = "C1", required = false)
	protected String firstLine;

	@Element(name = "C3", required = false)
	protected String iconID;

	/**
	 * The element text must match an ItemType constant name.
	 */
	@Element(name = "C5", required = false)
	protected ItemType itemType;

	@Element(name = "C6", required = false)
	protected String parameter;

	@Element(name = "C2", required = false)
	protected String secondLine;

	public String getFirstLine() {
		return firstLine;
	}

	public String getSecondLine() {
		return secondLine;
	}

	public String getIconID() {
		return iconID;
	}

	public String getAction() {
		return action;
	}

	public ItemType getItemType() {
		return itemType;
	}

	public String getParameter() {
		return parameter;
	}

}
