/*
 * One action row: C0 and C1 give the profile and window IDs as Integer, C2 gives an index kept as
 * a String, and C3 gives a Dictionary of parameters.
 */
package com.dorrebex.modules.notification.model.action;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class NotificationAction extends LogicObject {
	@Element(name = "C0", required = false)
	protected Integer profileID;
	@Element(name = "C1", required = false)
	protected Integer windowID;	
	@Element(name = "C2", required = false)
	protected String index;	
	@Element(name = "C3", required = false)
	protected Dictionary parameters;
	

	/**
	 * Integer wrappers leave a missing C0 or C1 as null, not zero, so unboxing one without a check
	 * throws NullPointerException.
	 */
	public Integer getProfileID() {
		return profileID;
	}

	public Integer getWindowID() {
		return windowID;
	}

	public String getIndex() {
		return index;
	}

	public Dictionary getParameters() {
		return parameters;
	}

}
