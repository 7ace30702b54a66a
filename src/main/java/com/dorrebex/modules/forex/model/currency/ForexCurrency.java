/*
 * Describes one currency row read from the optional elements C1 to C7. It holds a Currency, two
 * integers, a BigDecimal minimum and maximum, an account ID and an integer date.
 */
package com.dorrebex.modules.forex.model.currency;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict=false)
public class ForexCurrency extends LogicObject {
	
	/**
	 * Simple XML reads a Currency from its ISO 4217 code, so an unknown code fails while the row
	 * is being read.
	 */
	@Element(name="C1", required=false)
	protected Currency currencyName;
	
	@Element(name="C2", required=false)
	protected Integer orderNo;
	
	@Element(name="C3", required=false)
	protected Integer quantity;
	
	@Element(name="C4", required=false)
	protected BigDecimal minAmount;
	
	@Element(name="C5", required=false)
	protected BigDecimal maxAmount;
	
	@Element(name="C6", required=false)
	protected String accountID;
	
	/**
	 * Arrives as an Integer rather than a Date, and nothing here converts it.
	 */
	@Element(name="C7", required=false)
	protected Integer date;

	public Currency getCurrencyName() {
		return currencyName;
	}

	public Integer getOrderNo() {
		return orderNo;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public BigDecimal getMinAmount() {
		return minAmount;
	}

	public BigDecimal getMaxAmount() {
		return maxAmount;
	}

	public String getAccountID() {
		return accountID;
	}
	
	public Integer getDate() {
		return date;
	}
}
