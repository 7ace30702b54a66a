/*
 * Models one entry of a selectable list: a label from C1, a checked flag, a parent identifier,
 * AccountExtras settings from C4 and an icon identifier.
 */
package com.dorrebex.modules.checkedlist.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class CheckedListItem extends LogicObject {

	@Element(name = "C1", required = false)
	protected String name;

	/**
	 * checked is a Boolean, so a missing C2 gives null, and unboxing that null to boolean throws.
	 */
	@Element(name = "C2", required = false)
	protected Boolean checked;

	@Element(name = "C3", required = false)
	protected String parentID;

	@Element(name = "C4", required = false)
	protected AccountExtras settings;

	@Element(name = "C5", required = false)
	protected String iconID;

	public String getName() {
		return name;
	}

	public Boolean getChecked() {
		return checked;
	}

	public String getParentID() {
		return parentID;
	}

	public AccountExtras getSettings() {
		return settings;
	}

	public String getIconID() {
		return iconID;
	}

}
