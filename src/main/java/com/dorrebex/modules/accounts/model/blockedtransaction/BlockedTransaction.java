/*
 * Holds one blocked transaction row that Simple XML fills from child elements C2 to C7 and exposes
 * through read-only getters; the rows arrive as R entries of the BLT table in
 * BlockedTransactionPackage.
 */
package com.dorrebex.modules.accounts.model.blockedtransaction;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, the parser skips elements and attributes that match no field instead
 * of throwing.
 */
@Root(strict = false)
public class BlockedTransaction extends LogicObject {

	/**
	 * Every element is optional, so an absent one leaves its field null and each getter can return
	 * null.
	 */
	@Element(name = "C2", required = false)
	protected String opType;

	@Element(name = "C3", required = false)
	protected BigDecimal amount;

	@Element(name = "C4", required = false)
	protected Date executionDate;

	@Element(name = "C5", required = false)
	protected String recipient;

	@Element(name = "C6", required = false)
	protected String details;

	@Element(name = "C7", required = false)
	protected Currency currency;

	public String getOpType() {
		return opType;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Date getExecutionDate() {
		return executionDate;
	}

	public String getRecipient() {
		return recipient;
	}

	public String getDetails() {
		return details;
	}

	public Currency getCurrency() {
		return currency;
	}

}
