/*
 * Holds one promotion row read from XML: a title, two link strings, and an action with its label,
 * type and parameter.
 */
package com.dorrebex.modules.actualpromotions;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Every element is optional and unknown ones are ignored, so a sparse row still loads, with null
 * in each absent field.
 */
@Root(strict = false)
public class ActualPromotion extends LogicObject {

	@Element(name = "C1", required = false)
	protected String title;

	/**
	 * The first and second links are kept as separate fields, C2 and C3, not as a list.
	 */
	@Element(name = "C2", required = false)
	protected String firstLink;

	@Element(name = "C3", required = false)
	protected String secondLink;

	@Element(name = "C4", required = false)
	protected String actionLabel;

	@Element(name = "C5", required = false)
	protected ActionType actionType;

	@Element(name = "C6", required = false)
	protected String action;

	@Element(name = "C7", required = false)
	protected String actionParameter;

	public String getTitle() {
		return title;
	}

	public String getFirstLink() {
		return firstLink;
	}

	public String getSecondLink() {
		return secondLink;
	}

	public String getActionLabel() {
		return actionLabel;
	}

	public ActionType getActionType() {
		return actionType;
	}

	public String getAction() {
		return action;
	}

	public String getActionParameter() {
		return actionParameter;
	}
}
