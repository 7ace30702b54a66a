/*
 * Carries one additional action read from XML: a label, an operation type, the action to run with
 * its parameter, an icon reference and a description.
 */
package com.dorrebex.modules.actions.model.additionalaction;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Non-strict reading lets rows contain extra elements. Every field is optional, so any getter can
 * return null and callers must handle that.
 */
@Root(strict = false)
public class AdditionalAction extends LogicObject {

	@Element(name = "C1", required = false)
	protected String actionLabel;

	/**
	 * The C2 element text must name an AdditionalActionType constant, for example MENU or HELP.
	 */
	@Element(name = "C2", required = false)
	protected AdditionalActionType operationType;

	@Element(name = "C3", required = false)
	protected ActionType actionType;

	@Element(name = "C4", required = false)
	protected String action;

	@Element(name = "C5", required = false)
	protected String parameter;

	@Element(name = "C6", required = false)
	protected String iconID;

	@Element(name = "C7", required = false)
	protected String description;

	public String getActionLabel() {
		return actionLabel;
	}

	public AdditionalActionType getOperationType() {
		return operationType;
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

	public String getIconID() {
		return iconID;
	}

	public String getDescription() {
		return description;
	}
}
