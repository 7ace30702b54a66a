/*
 * Maps one action row read from XML to fields for its type, action text, parameter, category and
 * label, each an optional read-only value.
 */
package com.dorrebex.modules.actions.model.action;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Actions extends LogicObject {

	@Element(name = "C1", required = false)
	protected ActionType actionType;

	@Element(name = "C2", required = false)
	protected String action;

	@Element(name = "C3", required = false)
	protected String actionParameter;

	/**
	 * The C4 element text must match an ActionCategory constant name, such as DEFAULT, for the
	 * value to be read.
	 */
	@Element(name = "C4", required = false)
	protected ActionCategory category;

	@Element(name = "C5", required = false)
	protected String label;

	public ActionType getActionType() {
		return actionType;
	}

	public String getAction() {
		return action;
	}

	public String getActionParameter() {
		return actionParameter;
	}

	public ActionCategory getCategory() {
		return category;
	}

	public String getLabel() {
		return label;
	}
}
