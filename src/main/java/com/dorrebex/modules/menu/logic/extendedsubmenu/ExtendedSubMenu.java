/*
 * A submenu entry read by Simple XML from a row with optional elements C2 to C7, where a missing
 * element leaves its field null. All fields are protected and have getters only, so code outside
 * this package and its subclasses can read them but not change them.
 */
package com.dorrebex.modules.menu.logic.extendedsubmenu;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ExtendedSubMenu extends LogicObject {

	/**
	 * Codes differ from MenuItem: here C2 is the icon and C3 the name, so rows of the two tables
	 * cannot be read with each other's mapping.
	 */
	@Element(name = "C2", required = false)
	protected String iconID;

	@Element(name = "C3", required = false)
	protected String name;

	@Element(name = "C4", required = false)
	protected String description;

	@Element(name = "C5", required = false)
	protected ActionType actionType;

	@Element(name = "C6", required = false)
	protected String action;

	@Element(name = "C7", required = false)
	protected String parameter;

	/**
	 * @return the iconID
	 */
	public String getIconID() {
		return iconID;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the actionType
	 */
	public ActionType getActionType() {
		return actionType;
	}

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @return the parameter
	 */
	public String getParameter() {
		return parameter;
	}

}
