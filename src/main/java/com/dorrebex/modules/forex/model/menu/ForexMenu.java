/*
 * Maps one forex menu entry from XML onto read-only fields. These hold display texts, an icon ID,
 * an action given both as an ActionType and as a string ID, a parameter and a position info ID.
 * Element names start at C2, and every element is optional, so any getter may return null.
 */
package com.dorrebex.modules.forex.model.menu;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexMenu extends LogicObject {

	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected String shortName;

	@Element(name = "C4", required = false)
	protected String iconID;

	@Element(name = "C5", required = false)
	protected String description;

	/**
	 * actionType and actionTypeID arrive as separate optional elements, so either one may be
	 * present without the other.
	 */
	@Element(name = "C6", required = false)
	protected ActionType actionType;

	@Element(name = "C7", required = false)
	protected String actionTypeID;

	@Element(name = "C8", required = false)
	protected String parameter;

	@Element(name = "C9", required = false)
	protected String positionInfoID;

	public String getName() {
		return name;
	}

	public String getShortName() {
		return shortName;
	}

	public String getIconID() {
		return iconID;
	}

	public String getDescription() {
		return description;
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

	public String getPositionInfoID() {
		return positionInfoID;
	}
}
