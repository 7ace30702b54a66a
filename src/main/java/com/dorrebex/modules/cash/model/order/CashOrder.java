/*
 * Models one cash order row deserialized from XML. Elements C2 to C15 fill the type, status,
 * amount and currency, the requested day, who entered and who authorized it, three lifecycle
 * dates, title, account, a status display name and a denial reason. Every element is optional, so
 * any getter may return null, and the class has no setters.
 */
package com.dorrebex.modules.cash.model.order;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CashOrder extends LogicObject {

	@Element(name = "C2", required = false)
	protected String orderType;

	/**
	 * The C3 text is converted to CashOrderStatus by constant name, so it must match a constant
	 * such as EXECUTED exactly; the separate C14 element carries the status name as plain text.
	 */
	@Element(name = "C3", required = false)
	protected CashOrderStatus orderStatus;

	@Element(name = "C4", required = false)
	protected BigDecimal amount;

	@Element(name = "C5", required = false)
	protected Currency currency;

	@Element(name = "C6", required = false)
	protected Date onDay;

	@Element(name = "C7", required = false)
	protected String enteredBy;

	@Element(name = "C8", required = false)
	protected String authorizedBy;

	@Element(name = "C9", required = false)
	protected Date enterDate;

	@Element(name = "C10", required = false)
	protected Date autorizationDate;

	@Element(name = "C11", required = false)
	protected Date realizationDate;

	@Element(name = "C12", required = false)
	protected String title;

	@Element(name = "C13", required = false)
	protected String account;

	@Element(name = "C14", required = false)
	protected String orderStatusName;

	@Element(name = "C15", required = false)
	protected String denialReason;

	public String getOrderType() {
		return orderType;
	}

	public CashOrderStatus getOrderStatus() {
		return orderStatus;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}

	public Date getOnDay() {
		return onDay;
	}

	public String getEnteredBy() {
		return enteredBy;
	}

	public String getAuthorizedBy() {
		return authorizedBy;
	}

	public Date getEnterDate() {
		return enterDate;
	}

	public Date getAutorizationDate() {
		return autorizationDate;
	}

	public Date getRealizationDate() {
		return realizationDate;
	}

	public String getTitle() {
		return title;
	}

	public String getAccount() {
		return account;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public String getDenialReason() {
		return denialReason;
	}

}
