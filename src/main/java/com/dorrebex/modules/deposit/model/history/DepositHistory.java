/*
 * Maps one deposit-history operation row from XML columns C1 to C9 into fields. Each field stays
 * null when its column is absent, and columns not declared here are ignored.
 */
package com.dorrebex.modules.deposit.model.history;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DepositHistory extends LogicObject {

	/**
	 * The operation type is kept as free text, not as an enum.
	 */
	@Element(name = "C1", required = false)
	protected String opType;

	@Element(name = "C2", required = false)
	protected BigDecimal amount;

	@Element(name = "C3", required = false)
	protected Currency currency;

	/**
	 * Booking and execution dates are separate columns, so they may differ or be missing
	 * independently.
	 */
	@Element(name = "C4", required = false)
	protected Date bookDate;

	@Element(name = "C5", required = false)
	protected Date executionDate;

	@Element(name = "C6", required = false)
	protected String details;

	@Element(name = "C7", required = false)
	protected String party;

	/**
	 * The balance has its own currency in C9, separate from the operation amount's currency in C3.
	 */
	@Element(name = "C8", required = false)
	protected BigDecimal balance;

	@Element(name = "C9", required = false)
	protected Currency balanceCurrency;

	public String getOpType() {
		return opType;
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

	public Currency getBalanceCurrency() {
		return balanceCurrency;
	}

}
