/*
 * Holds one row of an execute-action table read from XML by the Simple framework, with each field
 * bound to a short element name and exposed through a read-only getter. Element numbering here
 * starts at C0 rather than C1.
 */
package com.dorrebex.modules.actions.model;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, unknown child elements in a row are skipped instead of failing the
 * read.
 */
@Root(strict = false)
public class ExecuteAction extends LogicObject {

	@Element(name = "C0", required = false)
	protected String profileID;

	@Element(name = "C1", required = false)
	protected ActionType actionType;

	@Element(name = "C2", required = false)
	protected String parameter;

	@Element(name = "C3", required = false)
	protected Dictionary additionalParameter;

	public String getProfileID() {
		return profileID;
	}

	public ActionType getActionType() {
		return actionType;
	}

	public String getParameter() {
		return parameter;
	}

	public Dictionary getAdditionalParameter() {
		return additionalParameter;
	}
}
