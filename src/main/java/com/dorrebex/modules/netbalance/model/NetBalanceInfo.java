/*
 * A summary row: C0 and C1 carry the net balance and available means as BigDecimal, and C2 carries
 * their currency.
 */
package com.dorrebex.modules.netbalance.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class NetBalanceInfo extends LogicObject {
	@Element(name = "C0", required = false)
	protected BigDecimal netBalance;
	@Element(name = "C1", required = false)
	protected BigDecimal availableMeans;
	@Element(name = "C2", required = false)
	protected Currency currency;

	/**
	 * All three elements are optional, so callers must handle null from each getter.
	 */
	public BigDecimal getNetBalance() {
		return netBalance;
	}

	public BigDecimal getAvailableMeans() {
		return availableMeans;
	}

	public Currency getCurrency() {
		return currency;
	}

}
