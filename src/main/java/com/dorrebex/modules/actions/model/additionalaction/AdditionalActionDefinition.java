/*
 * Holds three optional values read from XML: a numeric view ID, a view index kept as text, and an
 * action ID.
 */
package com.dorrebex.modules.actions.model.additionalaction;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class AdditionalActionDefinition extends LogicObject {

	/**
	 * The boxed Integer lets a missing C1 element leave null rather than zero.
	 */
	@Element(name = "C1", required = false)
	protected Integer viewID;

	@Element(name = "C2", required = false)
	protected String viewIndex;

	@Element(name = "C3", required = false)
	protected String actionID;

	public Integer getViewID() {
		return viewID;
	}

	public String getViewIndex() {
		return viewIndex;
	}

	public String getActionID() {
		return actionID;
	}
}
