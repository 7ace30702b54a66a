/*
 * Holds one investment history operation read from optional elements C1 to C7. It carries an
 * operation type, amount, currency, quantity, booking and execution dates, and a details text.
 */
package com.dorrebex.modules.investment.model.history;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InvestmentHistory extends LogicObject {
	/**
	 * No field maps C0, so a C0 element in the row is ignored because strict is false.
	 */
	@Element(name = "C1", required = false)
	protected String opType;
	@Element(name = "C2", required = false)
	protected BigDecimal amount;
	/**
	 * The currency text must be an ISO 4217 code, because Simple resolves it through
	 * Currency.getInstance.
	 */
	@Element(name = "C3", required = false)
	protected Currency currency;
	@Element(name = "C4", required = false)
	protected BigDecimal quantity;
	/**
	 * bookDate and executionDate come from separate elements, so either may be null on its own.
	 */
	@Element(name = "C5", required = false)
	protected Date bookDate;
	@Element(name = "C6", required = false)
	protected Date executionDate;
	@Element(name = "C7", required = false)
	protected String details;

	public String getOpType() {
		return opType;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}

	public BigDecimal getQuantity() {
		return quantity;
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
}
