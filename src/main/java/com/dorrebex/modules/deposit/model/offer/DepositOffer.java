/*
 * Maps one deposit offer row from XML columns C1 to C6. Fields stay null when their columns are
 * absent, and extra columns are ignored.
 */
package com.dorrebex.modules.deposit.model.offer;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.StringValue;

@Root(strict = false)
public class DepositOffer extends LogicObject {

	@Element(name = "C1", required = false)
	protected String offerGroupID;

	/**
	 * The minimum and maximum amount bounds are stored as given, and nothing checks that the
	 * minimum does not exceed the maximum.
	 */
	@Element(name = "C2", required = false)
	protected BigDecimal minAmount;

	@Element(name = "C3", required = false)
	protected BigDecimal maxAmount;

	@Element(name = "C4", required = false)
	protected BigDecimal interestFactor;

	/**
	 * The interest is a StringValue, while annualInterest in C6 is a BigDecimal.
	 */
	@Element(name = "C5", required = false)
	protected StringValue interest;

	@Element(name = "C6", required = false)
	protected BigDecimal annualInterest;

	public String getOfferGroupID() {
		return offerGroupID;
	}

	public BigDecimal getMinAmount() {
		return minAmount;
	}

	public BigDecimal getMaxAmount() {
		return maxAmount;
	}

	public BigDecimal getInterestFactor() {
		return interestFactor;
	}

	public StringValue getInterest() {
		return interest;
	}

	public BigDecimal getAnnualInterest() {
		return annualInterest;
	}

}
