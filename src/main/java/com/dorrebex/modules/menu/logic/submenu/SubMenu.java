/*
 * A submenu row read by Simple XML from optional elements C2 to C9. A missing element leaves its
 * field null, and every getter returns the raw field. The codes match MenuItem one for one, except
 * that C7 is read into actionParameter where MenuItem uses action, and every field here is
 * protected.
 */
package com.dorrebex.modules.menu.logic.submenu;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class SubMenu extends LogicObject {

	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected String shortName;

	@Element(name = "C4", required = false)
	protected String iconID;

	@Element(name = "C5", required = false)
	protected String description;

	@Element(name = "C6", required = false)
	protected ActionType actionType;

	/**
	 * Exposed through getActionParameter, so code moved over from MenuItem's getAction must switch
	 * to this call.
	 */
	@Element(name = "C7", required = false)
	protected String actionParameter;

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

	public String getActionParameter() {
		return actionParameter;
	}

	public String getParameter() {
		return parameter;
	}

	public String getPositionInfoID() {
		return positionInfoID;
	}

}
