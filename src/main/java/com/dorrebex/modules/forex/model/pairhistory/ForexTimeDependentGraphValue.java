/*
 * Maps one graph point: a single optional BigDecimal in C0, returned as is and null when C0 is
 * absent.
 */
package com.dorrebex.modules.forex.model.pairhistory;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexTimeDependentGraphValue extends LogicObject {

	@Element(name = "C0", required = false)
	protected BigDecimal value;

	public BigDecimal getValue() {
		return value;
	}

}
