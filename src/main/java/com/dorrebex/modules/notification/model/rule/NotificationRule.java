/*
 * One rule row with a name from C2 and a description from C3; any C0 or C1 child is skipped
 * because the root is not strict.
 */
package com.dorrebex.modules.notification.model.rule;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class NotificationRule extends LogicObject {
	@Element(name = "C2", required = false)
	protected String name;
	
	@Element(name = "C3", required = false)
	protected String description;


	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

}
