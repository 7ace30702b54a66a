/*
 * Holds one valuation-change row for investment products, read from XML elements C0 to C2. All
 * three values stay as strings, so rate and value are never parsed as numbers and may hold any
 * text.
 */
package com.dorrebex.modules.investment.model.product.valuationchange;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InvescmentProductsValuationChange extends LogicObject {

	@Element(required = false, name = "C0")
	protected String period;

	@Element(required = false, name = "C1")
	protected String changeRate;

	@Element(required = false, name = "C2")
	protected String changeValue;

	public String getPeriod() {
		return period;
	}

	public String getChangeRate() {
		return changeRate;
	}

	public String getChangeValue() {
		return changeValue;
	}

}
