package com.dorrebex.modules.cards.model.history;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * szczegóły operacji kartą
 */
@Root(strict = false)
public class MultiChoiceCardHistory extends LogicObject {

	/**
	 * Kwota wykonanej transakcji
	 */
	@Element(name = "C3", required = false)
	protected BigDecimal amount;

	/**
	 * Saldo po wykonaniu transakcji.
	 */
	@Element(name = "C8", required = false)
	protected BigDecimal balance;

	/**
	 * Data zaksięgowania.
	 */
	@Element(name = "C4", required = false)
	protected Date bookDate;

	/**
	 * Waluta operacji.
	 */
	@Element(name = "C7", required = false)
	protected String currency;

	/**
	 * Waluta salda po wykonaniu transakcji.
	 */
	@Element(name = "C9", required = false)
	protected String currencyAfterTransaction;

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
	 * Getter dla pola 'type'
	 * 
	 * @return type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Getter dla pola 'amount'
	 * 
	 * @return amount
	 */
	public BigDecimal getAmount() {
		// Amount and balance are BigDecimal values and are null when their element is absent.
		return amount;
	}

	/**
	 * Getter dla pola 'bookDate'
	 * 
	 * @return bookDate
	 */
	public Date getBookDate() {
		return bookDate;
	}

	/**
	 * Getter dla pola 'executionDate'
	 * 
	 * @return executionDate
	 */
	public Date getExecutionDate() {
		return executionDate;
	}

	/**
	 * Getter dla pola 'details'
	 * 
	 * @return details
	 */
	public String getDetails() {
		return details;
	}

	/**
	 * Getter dla pola 'currency'
	 * 
	 * @return currency
	 */
	public String getCurrency() {
		// Unlike CardHistory, currency codes are kept as plain strings. Any text is accepted
		// without ISO 4217 checks, and the value may be null.
		return currency;
	}

	/**
	 * Getter dla pola 'balance'
	 * 
	 * @return balance
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	/**
	 * Getter dla pola 'currencyAfterTransaction'
	 * 
	 * @return currencyAfterTransaction
	 */
	public String getCurrencyAfterTransaction() {
		// Currency of the balance, which may differ from the operation currency returned by
		// getCurrency.
		return currencyAfterTransaction;
	}

	/**
	 * Getter dla pola 'references'
	 * 
	 * @return references
	 */
	public String getReferences() {
		// The tags C2 to C10 match CardHistory one for one; only the types of the two currency
		// fields differ.
		return references;
	}

}
