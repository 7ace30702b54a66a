/*
 * Maps one row of offer progress data, an offer ID, a period and an interest rate, from XML
 * columns C0 to C2.
 */
package com.dorrebex.modules.deposit.model.offer;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.StringValue;

@Root(strict = false)
public class DepositOfferProgress extends LogicObject {

	@Element(name = "C0", required = false)
	protected String offerID;

	@Element(name = "C1", required = false)
	protected String period;

	/**
	 * The rate is a StringValue, not a number.
	 */
	@Element(name = "C2", required = false)
	protected StringValue interestRate;

	public String getOfferID() {
		return offerID;
	}

	public String getPeriod() {
		return period;
	}

	public StringValue getInterestRate() {
		return interestRate;
	}

}
