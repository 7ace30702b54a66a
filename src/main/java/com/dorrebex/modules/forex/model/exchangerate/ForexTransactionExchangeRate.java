/*
 * Maps one XML row of exchange-rate data onto read-only fields: a quoted rate, a transaction date
 * and two integer timing values. Simple XML sets the fields by reflection from elements C1 to C4,
 * so the class needs no setters.
 */
package com.dorrebex.modules.forex.model.exchangerate;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict = false, a row can carry extra elements; they are skipped instead of failing the
 * parse.
 */
@Root(strict = false)
public class ForexTransactionExchangeRate extends LogicObject {

	@Element(name = "C1", required = false)
	protected BigDecimal rateForQuote;

	@Element(name = "C2", required = false)
	protected Date transactionDate;

	@Element(name = "C3", required = false)
	protected Integer rateValidityPeriod;

	@Element(name = "C4", required = false)
	protected Integer timeToRefreshRate;

	public BigDecimal getRateForQuote() {
		return rateForQuote;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public Integer getRateValidityPeriod() {
		return rateValidityPeriod;
	}

	public Integer getTimeToRefreshRate() {
		return timeToRefreshRate;
	}

}
