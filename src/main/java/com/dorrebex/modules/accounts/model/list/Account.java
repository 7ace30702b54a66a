/*
 * Holds one account row parsed by Simple XML from elements C2 to C15. It carries identity,
 * currency, status, type, several balance figures, an observable flag, extra properties and a
 * description. Rows arrive as R entries of the ACC table in AccountPackage, and every getter
 * returns the raw parsed field.
 */
package com.dorrebex.modules.accounts.model.list;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

/**
 * Non-strict parsing skips elements with no matching field instead of failing.
 */
@Root(strict = false)
public class Account extends LogicObject {
	
	@Element(name = "C2", required = false)
	protected String number;

	@Element(name = "C3", required = false)
	protected String name;

	@Element(name = "C4", required = false)
	protected Currency currency;

	/**
	 * Simple XML reads an enum from the element text by constant name, so the text must be exactly
	 * ACTIVE or BLOCKED or parsing fails.
	 */
	@Element(name = "C5", required = false)
	protected AccountStatus status;

	@Element(name = "C6", required = false)
	protected BigDecimal balance;

	@Element(name = "C7", required = false)
	protected BigDecimal means;

	@Element(name = "C8", required = false)
	protected BigDecimal bookBalance;
	
	/**
	 * Unlike the BigDecimal amounts beside it, this value is kept as raw text and never parsed as
	 * a number.
	 */
	@Element(name = "C9", required = false)
	protected String netBalance;

	/**
	 * Read by constant name the same way, so the text must match one of the AccountType constants
	 * exactly.
	 */
	@Element(name = "C10", required = false)
	protected AccountType type;

	@Element(name = "C11", required = false)
	protected BigDecimal fundsAvailableForWithdrawal;

	@Element(name = "C12", required = false)
	protected String accountIco;

	/**
	 * Boxed, so an absent C13 leaves null rather than false.
	 */
	@Element(name = "C13", required = false)
	protected Boolean isObservable;
	
	/**
	 * Its XML form is whatever the AccountExtras class maps; an absent C14 leaves null.
	 */
	@Element(name = "C14", required = false)
	protected AccountExtras accountProperties;

	@Element(name = "C15", required = false)
	protected String description;
	
	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public Currency getCurrency() {
		return currency;
	}

	public AccountStatus getStatus() {
		return status;
	}

	public BigDecimal getBalance() {
		return balance;
	}
	
	public BigDecimal getMeans() {
		return means;
	}
	
	public BigDecimal getBookBalance() {
		return bookBalance;
	}
	
	public String getNetBalance() {
		return netBalance;
	}

	public AccountType getType() {
		return type;
	}

	public BigDecimal getFundsAvailableForWithdrawal() {
		return fundsAvailableForWithdrawal;
	}

	public String getAccountIco() {
		return accountIco;
	}

	/**
	 * May return null; callers should check before unboxing.
	 */
	public Boolean getIsObservable() {
		return isObservable;
	}
	
	public AccountExtras getAccountProperties() {
		return accountProperties;
	}

	public String getDescription() {
		return description;
	}
	
}
