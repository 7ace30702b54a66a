/*
 * One forex history entry, bound from elements C2 to C13 of an R row inside the HHI table of
 * ForexTransactionHistoryPackage. Every field is optional, so any getter may return null. Element
 * C1 is not mapped, and because the root is not strict it is skipped along with any other unknown
 * element instead of failing the parse.
 */
package com.dorrebex.modules.forex.model.transactionhistory;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ForexTransactionHistory extends LogicObject {
	@Element(name = "C2", required = false)
	protected String type;
	@Element(name = "C3", required = false)
	protected BigDecimal amount;
	@Element(name = "C4", required = false)
	protected Currency buyCurrency;
	@Element(name = "C5", required = false)
	protected BigDecimal sellAmount;
	@Element(name = "C6", required = false)
	protected Currency sellCurrency;
	@Element(name = "C7", required = false)
	protected BigDecimal rate;
	/**
	 * date (C8) and bookDate (C11) are separate elements parsed independently, so either may be
	 * present without the other.
	 */
	@Element(name = "C8", required = false)
	protected Date date;
	@Element(name = "C9", required = false)
	protected String display;
	/**
	 * Kept as free text here, unlike ForexTransactionStatus, which parses its status into the
	 * FXTransactionStatus enum.
	 */
	@Element(name = "C10", required = false)
	protected String transactionStatus;
	@Element(name = "C11", required = false)
	protected Date bookDate;
	@Element(name = "C12", required = false)
	protected String currencyPair;
	/**
	 * BUY or SELL
	 */
	@Element(name = "C13", required = false)
	protected FXTransactionDirection direction;

	public String getType() {
		return type;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency getBuyCurrency() {
		return buyCurrency;
	}

	public BigDecimal getSellAmount() {
		return sellAmount;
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

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public Date getBookDate() {
		return bookDate;
	}

	public String getCurrencyPair() {
		return currencyPair;
	}

	public FXTransactionDirection getDirection() {
		return direction;
	}

}
