/*
 * Holds one prepaid card row read from XML by the Simple framework: elements C2 to C6 fill the
 * number, name, currency, available means and expiry date, and the getters return those values
 * unchanged.
 */
package com.dorrebex.modules.cards.model.prepaid;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Because strict is off, child elements that neither this class nor LogicObject maps are skipped
 * instead of failing the read.
 */
@Root(strict = false)
public class PrepaidCard extends LogicObject {

	@Element(name = "C2", required = false)
	protected String number;

	@Element(name = "C3", required = false)
	protected String name;

	@Element(name = "C4", required = false)
	protected Currency currency;

	@Element(name = "C5", required = false)
	protected BigDecimal means;

	@Element(name = "C6", required = false)
	protected Date expirationDate;

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public Currency getCurrency() {
		return currency;
	}

	public BigDecimal getMeans() {
		return means;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}
}
