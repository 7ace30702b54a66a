/*
 * Maps one XML row to a payment entry. Simple XML fills each protected field from the child
 * element named in its annotation, and the getters return those values unchanged. The root is not
 * strict, so extra elements are skipped. Every element is optional, so any missing one leaves its
 * field null.
 */
package com.dorrebex.modules.all;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Payment extends LogicObject {

	@Element(name = "C5", required = false)
	protected String description;

	@Element(name = "C4", required = false)
	protected String iconID;

	@Element(name = "C2", required = false)
	protected String name;

	/**
	 * Read independently of C6 below; nothing here checks that this ID and the ActionType agree.
	 */
	@Element(name = "C7", required = false)
	protected Integer actionTypeID;

	@Element(name = "C6", required = false)
	protected ActionType actionType;

	@Element(name = "C8", required = false)
	protected String parameter;

	@Element(name = "C9", required = false)
	protected String positionInfoID;

	@Element(name = "C3", required = false)
	protected String shortName;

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

	public Integer getActionTypeID() {
		return actionTypeID;
	}

	public String getParameter() {
		return parameter;
	}

	public String getPositionInfoID() {
		return positionInfoID;
	}

}
