/*
 * One row of the service list, read by Simple XML from optional elements C2 to C9 into four
 * strings, an Integer and three typed values: ActionType, CardType and AccountStatus. Unknown
 * elements are ignored, and any missing element leaves its field null, so each getter may return
 * null.
 */
package com.dorrebex.modules.otherservice.model;

import com.dorrebex.modules.accounts.model.list.AccountStatus;
import com.dorrebex.modules.all.CardType;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class OtherService extends LogicObject {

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
	 * C7 is read independently of actionType in C6, and the class does not check that the two
	 * agree.
	 */
	@Element(name = "C7", required = false)
	protected Integer actionTypeID;

	@Element(name = "C8", required = false)
	protected CardType parameter;

	@Element(name = "C9", required = false)
	protected AccountStatus positionInfoID;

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

	public CardType getParameter() {
		return parameter;
	}

	public AccountStatus getPositionInfoID() {
		return positionInfoID;
	}
}
