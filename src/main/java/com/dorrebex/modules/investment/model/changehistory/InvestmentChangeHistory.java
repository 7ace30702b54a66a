/*
 * Holds one dated amount change of an investment, read by Simple XML from optional elements C0 and
 * C1.
 */
package com.dorrebex.modules.investment.model.changehistory;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InvestmentChangeHistory extends LogicObject {
	@Element(name = "C0", required = false)
	protected Date date;
	/**
	 * Simple builds this BigDecimal from the element text, so the text must be a valid decimal
	 * number.
	 */
	@Element(name = "C1", required = false)
	protected BigDecimal amount;

	public Date getDate() {
		return date;
	}

	public BigDecimal getAmount() {
		return amount;
	}
}
