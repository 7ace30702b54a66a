/*
 * Maps one watched-instrument row, read by Simple XML, into a name, a rate with its date, a
 * status, percentage and value changes, a trade amount and an icon ID. Every field binds to an
 * optional element from C2 to C9, so a missing element makes its getter return null. Unknown
 * elements are ignored because strict is false.
 */
package com.dorrebex.modules.broker.model.stock.watched;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

/**
 * Instrument held on user's watchlist on Broker module
 */
@Root(strict = false)
public class BrokerWatchedInstrument extends LogicObject {
	
	@Element(name = "C2", required = false)
	protected String instrumentName;
	
	/**
	 * BigDecimal keeps the rate's decimal digits exactly as parsed, without binary floating-point
	 * rounding.
	 */
	@Element(name = "C3", required = false)
	protected BigDecimal rate;
	
	@Element(name = "C4", required = false)
	protected Date rateDate;
	
	@Element(name = "C5", required = false)
	protected AccountExtras status;
	
	@Element(name = "C6", required = false)
	protected BigDecimal percentageChange;
	
	@Element(name = "C7", required = false)
	protected BigDecimal valueChange;

	@Element(name = "C8", required = false)
	protected BigDecimal trade;
	
	@Element(name = "C9", required = false)
	protected String iconID;

	public String getInstrumentName() {
		return instrumentName;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public Date getRateDate() {
		return rateDate;
	}

	public AccountExtras getStatus() {
		return status;
	}

	public BigDecimal getPercentageChange() {
		return percentageChange;
	}

	public BigDecimal getValueChange() {
		return valueChange;
	}

	public BigDecimal getTrade() {
		return trade;
	}

	public String getIconID() {
		return iconID;
	}
}
