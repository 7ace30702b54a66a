/*
 * Holds one dated amount from an investment valuation history, read from optional XML elements C0
 * and C1. The amount uses BigDecimal, so decimal values keep their exact digits.
 */
package com.dorrebex.modules.investment.model.valuationchange;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InvestmentValuationChange extends LogicObject {

	@Element(required = false, name = "C0")
	protected Date date;

	@Element(required = false, name = "C1")
	protected BigDecimal amount;

	public Date getDate() {
		return date;
	}

	public BigDecimal getAmount() {
		return amount;
	}

}
