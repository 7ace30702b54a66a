/*
 * Carries one context row with a name, a client ID and a default flag, read from the optional
 * elements C2 to C4.
 */
package com.dorrebex.modules.forex.model.context;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict=false)
public class ForexContext extends LogicObject {
		
	@Element(name="C2", required=false)
	protected String name;
	@Element(name="C3", required=false)
	protected String clientID;
	@Element(name="C4", required=false)
	protected Boolean isDefault;
	
	public String getName() {
		return name;
	}
	
	public String getClientID() {
		return clientID;
	}
	
	/**
	 * Returns the boxed flag, which is null when C4 is missing.
	 */
	public Boolean getisDefault() {
		return isDefault;
	}

}
