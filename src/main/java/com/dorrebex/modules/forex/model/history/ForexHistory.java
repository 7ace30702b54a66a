/*
 * Maps one forex history row, elements C1 to C10, onto read-only fields. The fields cover the
 * amounts and currencies on both sides, the rate, two dates and several text values. Every element
 * is optional, so each getter can return null and callers must check before using a value.
 */
package com.dorrebex.modules.forex.model.history;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexHistory extends LogicObject {

	@Element(name = "C1", required = false)
	protected String type;

	@Element(name = "C2", required = false)
	protected BigDecimal amount;

	@Element(name = "C3", required = false)
	protected Currency buyCurrency;

	@Element(name = "C4", required = false)
	protected Currency sellCurrency;

	@Element(name = "C5", required = false)
	protected BigDecimal rate;

	@Element(name = "C6", required = false)
	protected Date date;

	@Element(name = "C7", required = false)
	protected String display;

	/**
	 * Held apart from amount and read straight from C8; nothing here derives it from amount and
	 * rate.
	 */
	@Element(name = "C8", required = false)
	protected BigDecimal sellAmount;
	
	@Element(name = "C9", required = false)
	protected String transactionStatus;
	
	/**
	 * A second date, separate from C6; the two are optional on their own, so either may be null
	 * while the other is set.
	 */
	@Element(name = "C10", required = false)
	protected Date bookDate;

	public String getType() {
		return type;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency getBuyCurrency() {
		return buyCurrency;
	}

	public Currency getSellCurrency() {
		return sellCurrency;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public Date getDate() {
		return date;
	}

	public String getDisplay() {
		return display;
	}

	public BigDecimal getSellAmount() {
		return sellAmount;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public Date getBookDate() {
		return bookDate;
	}

}
