/*
 * Maps one XML row of share price change data: C0 to an Integer period, and C1 and C2 to
 * BigDecimal values parsed by Simple XML. A missing element leaves its field null, and unknown
 * elements are ignored.
 */
package com.dorrebex.modules.all;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class SharePriceChange extends LogicObject {

	@Element(name = "C0", required = false)
	protected Integer period;

	@Element(name = "C1", required = false)
	protected BigDecimal rateChangeValue;

	@Element(name = "C2", required = false)
	protected BigDecimal rateChangePercent;

	public Integer getPeriod() {
		return period;
	}

	public BigDecimal getRateChangeValue() {
		return rateChangeValue;
	}

	public BigDecimal getRateChangePercent() {
		return rateChangePercent;
	}
}
