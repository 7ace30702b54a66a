/*
 * One account balance row: C1 to C4 give the account, the available and book balances as
 * BigDecimal, and the currency. Any C0 child is skipped because the root is not strict.
 */
package com.dorrebex.modules.netbalance.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class NetBalance extends LogicObject {
	@Element(name = "C1", required = false)
	protected String account;
	@Element(name = "C2", required = false)
	protected BigDecimal availableBalance;
	@Element(name = "C3", required = false)
	protected BigDecimal bookBalance;
	@Element(name = "C4", required = false)
	protected Currency currency;

	/**
	 * Each getter returns null when its element is missing, since every element here is optional.
	 */
	public String getAccount() {
		return account;
	}

	public BigDecimal getAvailableBalance() {
		return availableBalance;
	}

	public BigDecimal getBookBalance() {
		return bookBalance;
	}

	public Currency getCurrency() {
		return currency;
	}

}
