/*
 * Holds a currency and a date read from XML. Simple XML turns the C0 text into a
 * java.util.Currency and C1 into a Date, and either stays null when missing.
 */
package com.dorrebex.modules.currency.model.exchangerate;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CurrencyInfo extends LogicObject {
	
	@Element(name = "C0", required = false)
	protected Currency currency;
	
	@Element(name = "C1", required = false)
	protected Date date;
	
	public Currency getCurrency() {
		return currency;
	}
	
	public Date getDate() {
		return date;
	}
}
