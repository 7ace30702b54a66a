/*
 * Holds one point of a stock line chart read from XML: a BigDecimal value, a skip count and the
 * point's time, from optional elements C0 to C2. Missing elements leave the fields null, including
 * the Integer skip count.
 */
package com.dorrebex.modules.stock.model.chart.line;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StockLineChartData extends LogicObject {

	@Element(name = "C0", required = false)
	protected BigDecimal value;
	@Element(name = "C1", required = false)
	protected Integer valuesSkipNumber;
	@Element(name = "C2", required = false)
	protected Date valueTime;

	public BigDecimal getValue() {
		return value;
	}

	public Integer getValuesSkipNumber() {
		return valuesSkipNumber;
	}

	public Date getValueTime() {
		return valueTime;
	}

}
