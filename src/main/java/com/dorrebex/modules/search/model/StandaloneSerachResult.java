/*
 * Holds one search hit read from XML by the Simple framework. It has a name, description, icon id,
 * action type, action type id and parameter, mapped from elements C1 to C6. The root is not strict
 * and every element is optional, so unknown elements are ignored and absent ones leave the field
 * null.
 */
package com.dorrebex.modules.search.model;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StandaloneSerachResult extends LogicObject {

	@Element(name = "C1", required = false)
	protected String name;
	@Element(name = "C2", required = false)
	protected String description;
	@Element(name = "C3", required = false)
	protected String iconID;
	/**
	 * actionType and actionTypeID are read from separate elements, C4 and C5, and each may be
	 * present without the other.
	 */
	@Element(name = "C4", required = false)
	protected ActionType actionType;
	@Element(name = "C5", required = false)
	protected String actionTypeID;
	@Element(name = "C6", required = false)
	protected String parameter;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getIconID() {
		return iconID;
	}

	public ActionType getActionType() {
		return actionType;
	}

	public String getActionTypeID() {
		return actionTypeID;
	}

	public String getParameter() {
		return parameter;
	}

}
