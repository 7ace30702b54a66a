/*
 * Maps one savings program row from XML: its name, linked account, end date, and balance with
 * currency. Elements C2 to C6 bind the fields, C1 is not read, and every element is optional, so
 * any getter may return null.
 */
package com.dorrebex.modules.savingprogram.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class SavingsProgram extends LogicObject {

	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected String account;

	@Element(name = "C4", required = false)
	protected Date endDate;

	@Element(name = "C5", required = false)
	protected BigDecimal balance;

	@Element(name = "C6", required = false)
	protected Currency currency;

	public String getName() {
		return name;
	}

	public String getAccount() {
		return account;
	}

	public Date getEndDate() {
		return endDate;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public Currency getCurrency() {
		return currency;
	}
}
