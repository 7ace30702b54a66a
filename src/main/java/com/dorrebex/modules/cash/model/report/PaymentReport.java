/*
 * Holds one payment report row read from elements C2 to C7: payment type and status as plain text,
 * a title, a difference and an amount as BigDecimal, and a currency. All of them are optional and
 * come back null when absent.
 */
package com.dorrebex.modules.cash.model.report;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class PaymentReport extends LogicObject {

	@Element(name = "C2", required = false)
	protected String paymentType;

	/**
	 * Status stays free text here, unlike the enum used for cash orders.
	 */
	@Element(name = "C3", required = false)
	protected String paymentStatus;

	@Element(name = "C4", required = false)
	protected String title;

	@Element(name = "C5", required = false)
	protected BigDecimal deifference;

	@Element(name = "C6", required = false)
	protected BigDecimal amount;

	@Element(name = "C7", required = false)
	protected Currency currency;

	public String getPaymentType() {
		return paymentType;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public String getTitle() {
		return title;
	}

	public BigDecimal getDeifference() {
		return deifference;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}

}
