/*
 * Read-only XML row for one watched instrument: a name, a rate with its date, a status, changes in
 * percent and in value, turnover and an icon ID. Unknown children are ignored and absent ones
 * leave their field null.
 */
package com.dorrebex.modules.stock.model.watched;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class StockWatchedInstrument extends LogicObject {

	@Element(name = "C2", required = false)
	protected String name;
	/**
	 * Figures use BigDecimal, so decimal text is parsed without binary rounding; compare them with
	 * compareTo, since equals also compares scale, making 1.0 and 1.00 unequal.
	 */
	@Element(name = "C3", required = false)
	protected BigDecimal rate;
	@Element(name = "C4", required = false)
	protected Date rateDate;
	@Element(name = "C5", required = false)
	protected AccountExtras status;
	@Element(name = "C6", required = false)
	protected BigDecimal percentChange;
	@Element(name = "C7", required = false)
	protected BigDecimal valueChange;
	@Element(name = "C8", required = false)
	protected BigDecimal turnover;
	@Element(name = "C9", required = false)
	protected String iconID;

	public String getName() {
		return this.name;
	}

	public BigDecimal getRate() {
		return this.rate;
	}

	public Date getRateDate() {
		return this.rateDate;
	}

	public AccountExtras getStatus() {
		return this.status;
	}

	public BigDecimal getPercentChange() {
		return this.percentChange;
	}

	public BigDecimal getValueChange() {
		return this.valueChange;
	}

	public BigDecimal getTurnover() {
		return this.turnover;
	}

	public String getIconID() {
		return this.iconID;
	}
}
