package com.dorrebex.modules.cards.model.credit;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Credit card definition.
 */
@Root(strict = false)
public class CreditCard extends LogicObject {

	/**
	 * All fields are optional and bound by the names C2 to C20. A missing element leaves its field
	 * null, so no getter guarantees a value.
	 */
	@Element(name = "C2", required = false)
	protected String number;
	
	@Element(name = "C3", required = false)
	protected String name;
	
	/**
	 * Read as java.util.Currency, so the value must be a currency code it knows, or reading fails.
	 */
	@Element(name = "C4", required = false)
	protected Currency currency;
	
	/**
	 * Matched against CardStatus constant names; a value other than ACTIVE, INACTIVE or BLOCKED
	 * makes reading fail.
	 */
	@Element(name = "C5", required = false)
	protected CardStatus status;
	
	@Element(name = "C6", required = false)
	protected String accountID;
	
	/**
	 * balance, means, cardLimit and the repayment bounds are independent elements. Nothing here
	 * checks that minRepayment is at most maxRepayment.
	 */
	@Element(name = "C7", required = false)
	protected BigDecimal balance;
	
	@Element(name = "C8", required = false)
	protected BigDecimal means;
	
	@Element(name = "C9", required = false)
	protected Date repaymentDate;
	
	@Element(name = "C10", required = false)
	protected BigDecimal minRepayment;
	
	@Element(name = "C11", required = false)
	protected BigDecimal maxRepayment;
	
	@Element(name = "C12", required = false)
	protected BigDecimal cardLimit;
	
	/**
	 * Matched against CreditCardType constant names in the same way. cardTypeDescription in C18 is
	 * a separate String.
	 */
	@Element(name = "C13", required = false)
	protected CreditCardType type;
	
	@Element(name = "C14", required = false)
	protected String cardIcon;
	
	@Element(name = "C15", required = false)
	protected String ownerName;
	
	@Element(name = "C16", required = false)
	protected String ownerID;
	
	@Element(name = "C17", required = false)
	protected Date expirationDate;
	
	@Element(name = "C18", required = false)
	protected String cardTypeDescription;
	
	@Element(name = "C19", required = false)
	protected String discountProgram;
	
	@Element(name = "C20", required = false)
	protected String cardStatusDescription;

	/**
	 * Return number of the credit card.
	 * 
	 * @return credit card number.
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * Return name of the credit card.
	 * 
	 * @return credit card name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Return credit card currency.
	 * 
	 * @return credit card currency.
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * Return credit card status.
	 * 
	 * @return credit card status.
	 */
	public CardStatus getStatus() {
		return status;
	}

	/**
	 * Return ID of assigned account.
	 * 
	 * @return account ID.
	 */
	public String getAccountID() {
		return accountID;
	}

	/**
	 * Return card balance. 
	 * 
	 * @return card balance.
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	/**
	 * Return means resource. 
	 * 
	 * @return means resource.
	 */
	public BigDecimal getMeans() {
		return means;
	}

	/**
	 * Return repayment date.
	 * 
	 * @return repayment date.
	 */
	public Date getRepaymentDate() {
		return repaymentDate;
	}

	/**
	 * Return min repayment.
	 * 
	 * @return min repayment.
	 */
	public BigDecimal getMinRepayment() {
		return minRepayment;
	}

	/**
	 * Return max repayment. 
	 * 
	 * @return max repayment.
	 */
	public BigDecimal getMaxRepayment() {
		return maxRepayment;
	}

	/**
	 * Return card limit. 
	 * 
	 * @return card limit.
	 */
	public BigDecimal getCardLimit() {
		return cardLimit;
	}

	/**
	 * Return card type. 
	 * 
	 * {@link CreditCardType}.
	 */
	public CreditCardType getType() {
		return type;
	}

	/**
	 * Return card icon ID. 
	 * 
	 * @return card icon ID.
	 */
	public String getCardIcon() {
		return cardIcon;
	}

	/**
	 * Return card owner name. 
	 * 
	 * @return card owner name.
	 */
	public String getOwnerName() {
		return ownerName;
	}

	/**
	 * Return card owner id. 
	 * 
	 * @return card owner id.
	 */
	public String getOwnerID() {
		return ownerID;
	}

	/**
	 * Return card expiration date. 
	 * 
	 * @return card expiration date.
	 */
	public Date getExpirationDate() {
		return expirationDate;
	}

	/**
	 * Return card type description
	 * 
	 * @return card type description.
	 */
	public String getCardTypeDescription() {
		return cardTypeDescription;
	}

	/**
	 * Return discount program. 
	 * 
	 * @return discount program.
	 */
	public String getDiscountProgram() {
		return discountProgram;
	}

	/**
	 * Get card status description.
	 * @return card status description.
	 */
	public String getCardStatusDescription() {
		return cardStatusDescription;
	}
}
