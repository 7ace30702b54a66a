/*
 * Holds one candle of a stock chart read from XML: minimum, maximum, begin and end values as
 * BigDecimal, a skip count and the candle's time, from optional elements C0 to C5.
 * StockCandleChartPackage lists these rows in its GCD table.
 */
package com.dorrebex.modules.stock.model.chart.candle;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StockCandleChartData extends LogicObject {

	@Element(name = "C0", required = false)
	protected BigDecimal minimum;
	@Element(name = "C1", required = false)
	protected BigDecimal maximum;
	@Element(name = "C2", required = false)
	protected BigDecimal beginValue;
	@Element(name = "C3", required = false)
	protected BigDecimal endValue;
	/**
	 * Integer rather than int, so a missing C4 yields null, not zero, and callers must check it
	 * before unboxing.
	 */
	@Element(name = "C4", required = false)
	protected Integer valuesSkipNumber;
	@Element(name = "C5", required = false)
	protected Date valueTime;

	public BigDecimal getMinimum() {
		return minimum;
	}

	public BigDecimal getMaximum() {
		return maximum;
	}

	public BigDecimal getBeginValue() {
		return beginValue;
	}

	public BigDecimal getEndValue() {
		return endValue;
	}

	public Integer getValuesSkipNumber() {
		return valuesSkipNumber;
	}

	public Date getValueTime() {
		return valueTime;
	}

}
