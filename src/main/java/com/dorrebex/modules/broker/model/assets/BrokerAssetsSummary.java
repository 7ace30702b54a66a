/*
 * Holds one summary row read from XML: a type id, a currency, a value, and whether the row is an
 * individual or a total entry. Each element is optional.
 */
package com.dorrebex.modules.broker.model.assets;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BrokerAssetsSummary extends LogicObject {

	@Element(name = "C1", required = false)
	protected String typeID;

	@Element(name = "C2", required = false)
	protected Currency currency;

	@Element(name = "C3", required = false)
	protected BigDecimal value;

	/**
	 * Parsed by constant name, so the text must be INDIVIDUAL or TOTAL.
	 */
	@Element(name = "C4", required = false)
	protected BrokerAssetsSummaryType summaryType;

	public String getTypeID() {
		return typeID;
	}

	public Currency getCurrency() {
		return currency;
	}

	public BigDecimal getValue() {
		return value;
	}

	public BrokerAssetsSummaryType getSummaryType() {
		return summaryType;
	}
}
