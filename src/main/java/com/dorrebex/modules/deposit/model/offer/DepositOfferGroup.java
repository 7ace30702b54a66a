/*
 * Maps one deposit offer group row from XML columns C1 to C9, with enums for the interest type and
 * deposit type. Absent columns leave their fields null, and unknown columns are ignored.
 */
package com.dorrebex.modules.deposit.model.offer;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DepositOfferGroup extends LogicObject {

	@Element(name = "C1", required = false)
	protected String type;

	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected Currency currency;

	/**
	 * The period appears both as text in C4 and as a day count in C5, and nothing ties the two
	 * together.
	 */
	@Element(name = "C4", required = false)
	protected String period;

	/**
	 * Declared as Integer rather than int, so a missing C5 gives null instead of zero.
	 */
	@Element(name = "C5", required = false)
	protected Integer periodInDays;

	@Element(name = "C6", required = false)
	protected DepositInterestType interestType;

	/**
	 * Parsed into DepositType, whose constant order matches the numeric codes listed in that enum.
	 */
	@Element(name = "C7", required = false)
	protected DepositType depositType;

	@Element(name = "C8", required = false)
	protected BigDecimal minDepositAmount; 

	@Element(name = "C9", required = false)
	protected BigDecimal maxDepositAmount; 

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public Currency getCurrency() {
		return currency;
	}

	public String getPeriod() {
		return period;
	}

	public Integer getPeriodInDays() {
		return periodInDays;
	}

	public DepositInterestType getInterestType() {
		return interestType;
	}

	public DepositType getDepositType() {
		return depositType;
	}

	public BigDecimal getMinDepositAmount() {
		return minDepositAmount;
	}

	public BigDecimal getMaxDepositAmount() {
		return maxDepositAmount;
	}

}
