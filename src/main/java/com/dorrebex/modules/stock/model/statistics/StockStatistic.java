/*
 * Read-only XML row pairing a statistic kind with a count and a percentage; absent elements leave
 * their fields null.
 */
package com.dorrebex.modules.stock.model.statistics;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StockStatistic extends LogicObject {

	@Element(name = "C0", required = false)
	protected StockInfoStatisticType type;
	/**
	 * Boxed, so an absent element yields null, not zero; unboxing it without a check throws.
	 */
	@Element(name = "C2", required = false)
	protected Integer value;
	@Element(name = "C3", required = false)
	protected BigDecimal percent;

	public StockInfoStatisticType getType() {
		return this.type;
	}

	public Integer getValue() {
		return this.value;
	}

	public BigDecimal getPercent() {
		return this.percent;
	}

}
