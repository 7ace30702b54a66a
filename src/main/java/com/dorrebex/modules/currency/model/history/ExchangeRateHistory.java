/*
 * Holds one point of an exchange rate history read from XML: a date, an offset, an average rate as
 * a BigDecimal and a period index. The fields are public as well as exposed by getters, and each
 * is null when its element is missing.
 */
package com.dorrebex.modules.currency.model.history;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ExchangeRateHistory extends LogicObject {

	@Element(name = "C0", required = false)
	public Date date;

	@Element(name = "C1", required = false)
	public Integer offset;

	//exchange rate
	@Element(name = "C2", required = false)
	public BigDecimal averageRate;

	@Element(name = "C3", required = false)
	public Integer periodIndex;

	public Date getDate() {
		return date;
	}

	public Integer getOffset() {
		return offset;
	}

	public BigDecimal getAverageRate() {
		return averageRate;
	}

	public Integer getPeriodIndex() {
		return periodIndex;
	}
}
