/*
 * Carries a single status name read from element C1; it stays null when C1 is absent.
 */
package com.dorrebex.modules.cash.model.order.summary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CashOrderStatusItem extends LogicObject {

	@Element(name = "C1", required = false)
	protected String name;

	public String getName() {
		return name;
	}

}
