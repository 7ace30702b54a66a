/*
 * Holds the header of a stock chart read from XML: first and last data times, a tick size, a draw
 * mode, maximum and minimum values and a reference rate, from optional elements C0 to C6. Both the
 * candle and the line chart packages carry it in a table named GRM.
 */
package com.dorrebex.modules.stock.model.chart;

import com.dorrebex.modules.all.DrawMode;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StockChartInfo extends LogicObject {

	@Element(name = "C0", required = false)
	protected Date firstDataTime;
	@Element(name = "C1", required = false)
	protected Date lastDataTime;
	/**
	 * tickSize is kept as the raw text of C2, and nothing here parses it into a number.
	 */
	@Element(name = "C2", required = false)
	protected String tickSize;
	@Element(name = "C3", required = false)
	protected DrawMode drawMode;
	/**
	 * The maximum, minimum and reference rate use BigDecimal, so their decimal digits are kept
	 * exactly as read.
	 */
	@Element(name = "C4", required = false)
	protected BigDecimal maxValue;
	@Element(name = "C5", required = false)
	protected BigDecimal minValue;
	@Element(name = "C6", required = false)
	protected BigDecimal referenceRate;

	public Date getFirstDataTime() {
		return firstDataTime;
	}

	public Date getLastDataTime() {
		return lastDataTime;
	}

	public String getTickSize() {
		return tickSize;
	}

	public DrawMode getDrawMode() {
		return drawMode;
	}

	public BigDecimal getMaxValue() {
		return maxValue;
	}

	public BigDecimal getMinValue() {
		return minValue;
	}

	public BigDecimal getReferenceRate() {
		return referenceRate;
	}

}
