/*
 * Maps one investment product row from XML to fields through the Simple framework. Every element
 * is optional, so a missing one leaves its field null, and the getters return whatever was read.
 */
package com.dorrebex.modules.investment.model.product;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so the reader skips elements that are not mapped here instead of failing.
 */
@Root(strict = false)
public class InvestmentProduct extends LogicObject {

	@Element(required = false, name = "C2")
	protected String name;

	@Element(required = false, name = "C3")
	protected BigDecimal balance;

	@Element(required = false, name = "C4")
	protected Currency currency;

	@Element(required = false, name = "C5")
	protected String description;

	public String getName() {
		return name;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public Currency getCurrency() {
		return currency;
	}

	public String getDescription() {
		return description;
	}

}
