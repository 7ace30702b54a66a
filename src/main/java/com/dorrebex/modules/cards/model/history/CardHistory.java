/*
 * Holds one card history entry as deserialized by Simple XML: amounts, dates, currencies, free
 * text and a reference. Each is optional and stays null when its element is missing. Amount and
 * balance each carry their own currency field, so code that shows or compares them must pair each
 * value with its own currency rather than assume one.
 */
package com.dorrebex.modules.cards.model.history;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Model opisujący transakcję na karcie.
 */
@Root(strict = false)
public class CardHistory extends LogicObject {

	/**
	 * Kwota transakcji
	 */
	@Element(name = "C3", required = false)
	protected BigDecimal amount;

	/**
	 * Saldo po wykonaniu transakcji.
	 */
	@Element(name = "C8", required = false)
	protected BigDecimal balance;

	/**
	 * Waluta salda na karcie po wykonaniu transakcji.
	 */
	@Element(name = "C9", required = false)
	protected Currency balanceCurrency;

	/**
	 * Data zaksięgowania.
	 */
	@Element(name = "C4", required = false)
	protected Date bookDate;

	/**
	 * Waluta operacji.
	 */
	@Element(name = "C7", required = false)
	protected Currency currency;

	/**
	 * Det. transakcji.
	 */
	@Element(name = "C6", required = false)
	protected String details;

	/**
	 * Data transakcji.
	 */
	@Element(name = "C5", required = false)
	protected Date executionDate;

	/**
	 * Poświadczenie składania rozkazu kartowego
	 */
	@Element(name = "C10", required = false)
	protected String references;

	/**
	 * Typ transakcji.
	 */
	@Element(name = "C2", required = false)
	protected String type;

	/**
	 * The getters return the raw deserialized values with no defaults, so callers must handle null
	 * for any field.
	 */
	public String getType() {
		return type;
	}

	public BigDecimal getAmount() {
		return amount;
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

	public Currency getCurrency() {
		return currency;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public Currency getBalanceCurrency() {
		return balanceCurrency;
	}

	public String getReferences() {
		return references;
	}

}
