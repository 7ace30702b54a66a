/*
 * Describes one debit card as Simple XML reads it from a table row, and offers only getters, so
 * its values come only from deserialization. Each value is tied to its XML element by name, not by
 * field order, and unknown elements are ignored.
 */
package com.dorrebex.modules.cards.model.debit;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict= false)
public class DebitCard extends LogicObject {
	
	@Element(name="C6", required=false) protected String accountID;
	@Element(name="C7", required=false) protected String cardIcon;
	@Element(name="C3", required=false) protected String cardName;
	@Element(name="C2", required=false) protected String cardNumber;
	@Element(name="C12", required=false) protected String cardStatusDescription;
	@Element(name="C11", required=false) protected String cardTypeDescription;
	/**
	 * The element text must be a currency code that java.util.Currency accepts, or reading the row
	 * fails.
	 */
	@Element(name="C4", required=false) protected Currency currency;
	@Element(name="C10", required=false) protected Date expirationDate;
	@Element(name="C9", required=false) protected Date issueDate;
	@Element(name="C8", required=false) protected String ownerName;
	/**
	 * Read by enum constant name, so the text must match one of the DebitCardStatus constants
	 * exactly.
	 */
	@Element(name="C5", required=false) protected DebitCardStatus status;

	public String getCardNumber() {
		return cardNumber;
	}

	public String getCardName() {
		return cardName;
	}

	public Currency getCurrency() {
		return currency;
	}

	public DebitCardStatus getStatus() {
		return status;
	}

	public String getAccountID() {
		return accountID;
	}

	public String getCardIcon() {
		return cardIcon;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public String getCardTypeDescription() {
		return cardTypeDescription;
	}

	public String getCardStatusDescription() {
		return cardStatusDescription;
	}
}
