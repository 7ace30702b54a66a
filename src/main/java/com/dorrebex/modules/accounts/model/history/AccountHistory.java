/*
 * Holds one account history entry parsed by Simple XML from elements C2 to C10. It carries amount,
 * currency, booking and execution dates, party, resulting balance, and an operation type given
 * both as text and as an integer ID. Rows arrive as R entries of the AHI table in
 * AccountHistoryPackage.
 */
package com.dorrebex.modules.accounts.model.history;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Non-strict parsing ignores unmapped elements, so extra columns in the feed do not break reading.
 */
@Root(strict = false)
public class AccountHistory extends LogicObject {

	/**
	 * Every element is optional, so any field, the numeric ones included, stays null when its
	 * element is missing.
	 */
	@Element(name = "C2", required = false)
	protected String type;

	@Element(name = "C3", required = false)
	protected BigDecimal amount;

	@Element(name = "C4", required = false)
	protected Currency currency;

	@Element(name = "C5", required = false)
	protected Date bookDate;

	@Element(name = "C6", required = false)
	protected Date executionDate;

	@Element(name = "C7", required = false)
	protected String details;

	@Element(name = "C8", required = false)
	protected String party;

	@Element(name = "C9", required = false)
	protected BigDecimal balance;

	/**
	 * A boxed Integer keeps an absent C10 as null; unboxing it to int without checking would throw
	 * NullPointerException.
	 */
	@Element(name = "C10", required = false)
	protected Integer typeID;
	
	public String getType() {
		return type;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}

	public Date getBookDate() {
		return bookDate;
	}

	public Date getExecutionDate() {
		return executionDate;
	}

	public String getDetails() {
		return details;
	}

	public String getParty() {
		return party;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public Integer getTypeID() {
		return typeID;
	}
}
