/*
 * Holds one balance indicator row that the Simple XML framework fills from optional child elements
 * C0 to C3. Unknown elements are skipped, and any missing element leaves its field null.
 */
package com.dorrebex.modules.indicator.model.balance;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BalanceIndicator extends LogicObject {
	/**
	 * Only status and value are public, so other code can write them directly; the other fields
	 * can be read only through the getters.
	 */
	@Element(name = "C0", required = false)
	public BalanceIndicatorStatus status;
	@Element(name = "C1", required = false)
	public BigDecimal value;
	@Element(name = "C2", required = false)
	protected Date downloadDate;
	@Element(name = "C3", required = false)
	protected String communique;

	public BalanceIndicatorStatus getStatus() {
		return status;
	}

	public BigDecimal getValue() {
		return value;
	}

	public Date getDownloadDate() {
		return downloadDate;
	}

	public String getCommunique() {
		return communique;
	}
}
