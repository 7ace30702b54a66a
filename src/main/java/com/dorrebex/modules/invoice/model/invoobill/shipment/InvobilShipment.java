/*
 * Maps one invoobill shipment row from XML elements C2 to C8: name, provider, date, amount and
 * three counts. Each is optional and stays null when its element is missing.
 */
package com.dorrebex.modules.invoice.model.invoobill.shipment;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InvobilShipment extends LogicObject {

	@Element(required = false, name = "C2")
	protected String shipmentName;

	@Element(required = false, name = "C3")
	protected String provider;

	@Element(required = false, name = "C4")
	protected Date date;

	@Element(required = false, name = "C5")
	protected BigDecimal amount;

	/**
	 * The three counts stay strings rather than integers, unlike amount, which is read as a
	 * BigDecimal. Callers must convert them before doing arithmetic, and a missing element leaves
	 * null rather than zero.
	 */
	@Element(required = false, name = "C6")
	protected String requestCount;

	@Element(required = false, name = "C7")
	protected String accountsCount;

	@Element(required = false, name = "C8")
	protected String attachmentsCount;

	public String getShipmentName() {
		return shipmentName;
	}

	public String getProvider() {
		return provider;
	}

	public Date getDate() {
		return date;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getRequestCount() {
		return requestCount;
	}

	public String getAccountsCount() {
		return accountsCount;
	}

	public String getAttachmentsCount() {
		return attachmentsCount;
	}

}
