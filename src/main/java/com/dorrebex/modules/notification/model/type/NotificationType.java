/*
 * One notification type row: C1 to C5 give a name, a selected flag, a parent ID string, an
 * AccountExtras of type settings, and a description. Any C0 child is skipped because the root is
 * not strict.
 */
package com.dorrebex.modules.notification.model.type;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class NotificationType extends LogicObject{
	@Element(name = "C1", required = false)
	protected String name;
	/**
	 * Boolean wrapper, so a missing C2 leaves selected null rather than false.
	 */
	@Element(name = "C2", required = false)
	protected Boolean selected;
	@Element(name = "C3", required = false)
	protected String parentID;
	@Element(name = "C4", required = false)
	protected AccountExtras typeSettings;
	@Element(name = "C5", required = false)
	protected String description;

	
	public String getName() {
		return name;
	}

	public Boolean getSelected() {
		return selected;
	}

	public String getParentID() {
		return parentID;
	}
	
	public AccountExtras getTypeSettings() {
		return typeSettings;
	}
	
	public String getDescription() {
		return description;
	}

}
