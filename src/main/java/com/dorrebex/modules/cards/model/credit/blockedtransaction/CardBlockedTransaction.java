package com.dorrebex.modules.cards.model.credit.blockedtransaction;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Card blocked transaction.
 */
@Root(strict = false)
public class CardBlockedTransaction extends LogicObject {
	
	/**
	 * type is a plain String, unlike the enum type in CreditCard, so any value the reply sends is
	 * accepted.
	 */
	@Element(name = "C2", required = false)
	protected String type;
	
	@Element(name = "C3", required = false)
	protected BigDecimal amount;
	
	@Element(name = "C4", required = false)
	protected Date date;
	
	@Element(name = "C5", required = false)
	protected String beneficiary;
	
	@Element(name = "C6", required = false)
	protected String details;
	
	/**
	 * Must be a code java.util.Currency knows, or reading fails. Like every field here, it is null
	 * when the element is absent.
	 */
	@Element(name = "C7", required = false)
	protected Currency currency;

	/**
	 * Return type of the blocked transaction.
	 * 
	 * @return transaction type.
	 */
	public String getType() {
		return type;
	}
	
	/**
	 * Return amount of the blocked transaction.
	 * 
	 * @return transaction amount.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * Return date of the blocked transaction.
	 * 
	 * @return transaction date.
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Return beneficiary of the blocked transaction.
	 * 
	 * @return transaction beneficiary.
	 */
	public String getBeneficiary() {
		return beneficiary;
	}

	/**
	 * Return details of the blocked transaction.
	 * 
	 * @return transaction details.
	 */
	public String getDetails() {
		return details;
	}

	/**
	 * Return currency of the blocked transaction.
	 * 
	 * @return transaction currency.
	 */
	public Currency getCurrency() {
		return currency;
	}
}
