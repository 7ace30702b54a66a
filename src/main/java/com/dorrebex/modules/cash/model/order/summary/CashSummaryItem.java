/*
 * Represents one summary row with a name, group identifier and counter taken from elements C2 to
 * C4; the counter is an Integer, so a missing C4 gives null rather than zero.
 */
package com.dorrebex.modules.cash.model.order.summary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CashSummaryItem extends LogicObject {

	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected String groupID;

	@Element(name = "C4", required = false)
	protected Integer counter;

	public String getName() {
		return name;
	}

	public String getGroupID() {
		return groupID;
	}

	public Integer getCounter() {
		return counter;
	}
}
