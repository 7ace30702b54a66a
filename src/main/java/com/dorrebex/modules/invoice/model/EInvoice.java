/*
 * Maps one e-invoice row from XML: creditor, payment time, amount, currency and status. Each comes
 * from an optional element, C2 to C6, and is left null when absent. The status stays raw text and
 * is not mapped to fixed values here.
 */
package com.dorrebex.modules.invoice.model;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class EInvoice extends LogicObject {

	@Element(required = false, name = "C2")
	protected String creditor;

	@Element(required = false, name = "C3")
	protected Date paymentTime;

	@Element(required = false, name = "C4")
	protected BigDecimal amount;

	@Element(required = false, name = "C5")
	protected Currency currency;

	@Element(required = false, name = "C6")
	protected String status;

	public String getCreditor() {
		return creditor;
	}

	public Date getPaymentTime() {
		return paymentTime;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}

	public String getStatus() {
		return status;
	}

}
