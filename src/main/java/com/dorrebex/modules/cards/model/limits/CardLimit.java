/*
 * Describes one card limit read by Simple XML: its label, its limit type, the accumulated value,
 * the maximum and the currency. Each is null if its element is absent.
 */
package com.dorrebex.modules.cards.model.limits;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Model limitu karty.
 */
@Root(strict = false)
public class CardLimit extends LogicObject {

	@Element(name = "C6", required = false)
	protected Currency currency;

	/**
	 * Identyfikator limitu
	 */
	@Element(name = "C2", required = false)
	protected String label;

	/**
	 * Typ limitu
	 */
	@Element(name = "C4", required = false)
	protected LimitType limitType;

	/**
	 * Upper bound paired with the accumulated value below; both share one currency field, and
	 * limitType says whether they are counts or amounts.
	 */
	@Element(name = "C5", required = false)
	protected BigDecimal maxValue;

	/**
	 * Wartość zakumulowana
	 */
	@Element(name = "C3", required = false)
	protected BigDecimal value;

	public String getLabel() {
		return label;
	}

	public BigDecimal getValue() {
		return value;
	}

	public LimitType getLimitType() {
		return limitType;
	}

	public BigDecimal getMaxValue() {
		return maxValue;
	}

	public Currency getCurrency() {
		return currency;
	}

}
