/*
 * Describes one prepaid operator offer read from XML: the operator, a name, a currency, and the
 * allowed amount range as a minimum and a maximum. Every element is optional, so any getter may
 * return null when its element is absent.
 */
package com.dorrebex.modules.prepaid.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Prepaid extends LogicObject {

	@Element(name = "C1", required = false)
	protected String operator;

	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected Currency currency;

	/**
	 * Both bounds are BigDecimal, so text such as 10.50 keeps its exact digits and scale.
	 */
	@Element(name = "C4", required = false)
	protected BigDecimal minAmount;

	@Element(name = "C5", required = false)
	protected BigDecimal maxAmount;

	public String getOperator() {
		return operator;
	}

	public String getName() {
		return name;
	}

	public Currency getCurrency() {
		return currency;
	}

	public BigDecimal getMinAmount() {
		return minAmount;
	}

	public BigDecimal getMaxAmount() {
		return maxAmount;
	}
}
