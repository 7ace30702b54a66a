/*
 * A menu entry read by Simple XML from a row whose optional child elements are coded C2 to C9. Any
 * element missing from the row leaves its field null, and each getter returns the field exactly as
 * parsed. Four fields are public and can also be written directly; the rest are read only through
 * getters.
 */
package com.dorrebex.modules.menu.logic;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, the parser skips elements this class does not map, so extra columns in
 * a row do not fail the parse.
 */
@Root(strict = false)
public class MenuItem extends LogicObject {

	@Element(name = "C2", required = false)
	public String name;

	@Element(name = "C3", required = false)
	protected String shortName;

	@Element(name = "C4", required = false)
	public String iconID;

	@Element(name = "C5", required = false)
	protected String description;

	@Element(name = "C6", required = false)
	public ActionType actionType;

	@Element(name = "C7", required = false)
	public String action;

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

	public String getAction() {
		return action;
	}

	public String getParameter() {
		return parameter;
	}

	public String getPositionInfoID() {
		return positionInfoID;
	}

}
