/*
 * Holds one account's monetary totals read from XML: a currency plus four BigDecimal values. All
 * of them are optional, so each getter may return null.
 */
package com.dorrebex.modules.broker.model.accountassets;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BrokerFinancialAccountAssets extends LogicObject {

	/**
	 * Simple converts this text to a Currency instance, so it must be a code that
	 * Currency.getInstance accepts.
	 */
	@Element(name = "C2", required = false)
	protected Currency currency;

	@Element(name = "C3", required = false)
	protected BigDecimal fundsValue;

	@Element(name = "C4", required = false)
	protected BigDecimal dispositionFundsValue;

	@Element(name = "C5", required = false)
	protected BigDecimal paymentFundsValue;

	@Element(name = "C6", required = false)
	protected BigDecimal financialInstrumentsValue;

	public Currency getCurrency() {
		return currency;
	}

	public BigDecimal getFundsValue() {
		return fundsValue;
	}

	public BigDecimal getDispositionFundsValue() {
		return dispositionFundsValue;
	}

	public BigDecimal getPaymentFundsValue() {
		return paymentFundsValue;
	}

	public BigDecimal getFinancialInstrumentsValue() {
		return financialInstrumentsValue;
	}
}
