/*
 * Carries the currency of investment change history, read from the optional element C0 of an XML
 * row.
 */
package com.dorrebex.modules.investment.model.changehistory;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class InvestmentHistoryInfo extends LogicObject {
	/**
	 * Simple converts the text into java.util.Currency through Currency.getInstance, so the text
	 * must be an ISO 4217 code.
	 */
	@Element(name = "C0", required = false)
	protected Currency currency;

	public Currency getCurrency() {
		return currency;
	}
}
