/*
 * Holds one currency calculation result from XML: the resulting amount as a BigDecimal, which
 * keeps exact decimal digits, and its date. Both stay null when absent.
 */
package com.dorrebex.modules.currency.model.calculator;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CurrencyCalculator extends LogicObject {
	
	@Element(name = "C0", required = false)
	protected BigDecimal amountResult;
	
	@Element(name = "C1", required = false)
	protected Date date;
	
	public BigDecimal getAmountResult() {
		return amountResult;
	}
	
	public Date getDate() {
		return date;
	}
}
