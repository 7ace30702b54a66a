/*
 * Holds one concierge row from XML with a single optional client ID, which is null when element C0
 * is missing.
 */
package com.dorrebex.modules.concierge.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Concierge extends LogicObject {
	
	@Element(name = "C0", required = false)
	protected String clientID;
	
	public String getClientID() {
		return clientID;
	}
}
