/*
 * Maps one invoobill payment row from XML elements C2 to C8: name, provider, begin date, title,
 * status, amount and currency. Each is optional and stays null when its element is absent.
 */
package com.dorrebex.modules.invoice.model.invoobill.payment;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InvobilPayment extends LogicObject {

	@Element(required = false, name = "C2")
	protected String name;

	@Element(required = false, name = "C3")
	protected String provider;

	@Element(required = false, name = "C4")
	protected Date beginDate;

	@Element(required = false, name = "C5")
	protected String title;

	@Element(required = false, name = "C6")
	protected String status;

	@Element(required = false, name = "C7")
	protected BigDecimal amount;

	/**
	 * Unlike amount, currency stays a plain string, so no currency-code lookup or check happens
	 * when the row is read.
	 */
	@Element(required = false, name = "C8")
	protected String currency;

	public String getName() {
		return name;
	}

	public String getProvider() {
		return provider;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public String getTitle() {
		return title;
	}

	public String getStatus() {
		return status;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

}
