/*
 * Holds one row of balance indicator settings read by Simple XML: a work status, an account ID, an
 * amount and a text. They come from optional elements C0 to C3, and unknown elements are ignored.
 */
package com.dorrebex.modules.indicator.model.settings;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BalanceIndicatorSettings extends LogicObject {
	/**
	 * The XML text must equal a BalanceIndicatorWorkStatus constant name, such as ON_FOR_PROFILE,
	 * for the enum to be resolved.
	 */
	@Element(name = "C0", required = false)
	protected BalanceIndicatorWorkStatus indexStatus;
	@Element(name = "C1", required = false)
	protected String accountID;
	@Element(name = "C2", required = false)
	protected BigDecimal totalAmount;
	@Element(name = "C3", required = false)
	protected String communique;

	public BalanceIndicatorWorkStatus getIndexStatus() {
		return indexStatus;
	}

	public String getAccountID() {
		return accountID;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public String getCommunique() {
		return communique;
	}
}
