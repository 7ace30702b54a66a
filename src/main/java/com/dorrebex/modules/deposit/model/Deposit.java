/*
 * Maps one deposit row from XML columns C2 through C13 into fields that are read back through
 * getters. Any column may be absent, which leaves its field null, and columns not declared here
 * are ignored.
 */
package com.dorrebex.modules.deposit.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.StringValue;

@Root(strict = false)
public class Deposit extends LogicObject {

	/**
	 * Column numbering starts at C2, and this class declares no C0 or C1 element.
	 */
	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected BigDecimal balance;

	@Element(name = "C4", required = false)
	protected Currency currency;

	@Element(name = "C5", required = false)
	protected BigDecimal interest;

	@Element(name = "C6", required = false)
	protected Date endDate;

	@Element(name = "C7", required = false)
	protected String number;

    /**
     * Held as a StringValue rather than a number, unlike the BigDecimal interest in C5.
     */
    @Element(name = "C8", required = false)
    protected StringValue percentage;

	/**
	 * The C9 start date and C10 next capitalization date are separate columns from the C6 end
	 * date, and nothing checks their order.
	 */
	@Element(name = "C9", required = false)
	protected Date startDate;

	@Element(name = "C10", required = false)
	protected Date nextCapitalizationDate;

	/**
	 * Parsed into DepositItemType, which is CURRENT or FUTURE.
	 */
	@Element(name = "C11", required = false)
	protected DepositItemType depositItemType;

	@Element(name = "C12", required = false)
	protected String parentAccountNumber;

	@Element(name = "C13", required = false)
	protected String depositTypeName;

	public String getName() {
		return name;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public Currency getCurrency() {
		return currency;
	}

	public BigDecimal getInterest() {
		return interest;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getNumber() {
		return number;
	}

	public StringValue getPercentage() {
		return percentage;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getNextCapitalizationDate() {
		return nextCapitalizationDate;
	}

	public DepositItemType getDepositItemType() {
		return depositItemType;
	}

	public String getParentAccountNumber() {
		return parentAccountNumber;
	}

	public String getDepositTypeName() {
		return depositTypeName;
	}

}
