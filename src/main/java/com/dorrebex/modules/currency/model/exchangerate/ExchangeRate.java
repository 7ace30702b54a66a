/*
 * Holds one exchange rate row from XML: a count, the purchase, sale and average rates, and a
 * minimum date. The three rates are kept as strings rather than numbers, so callers must parse
 * them before doing arithmetic. Missing elements leave nulls.
 */
package com.dorrebex.modules.currency.model.exchangerate;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ExchangeRate extends LogicObject {
	
	@Element(name = "C1", required = false)
	protected Integer count;
	
	@Element(name = "C2", required = false)
	protected String purchase;
	
	@Element(name = "C3", required = false)
	protected String sale;
	
	@Element(name = "C4", required = false)
	protected String average;
	
	@Element(name = "C5", required = false)
	protected Date minDate;
	
	public Integer getCount() {
		return count;
	}
	
	public String getPurchase() {
		return purchase;
	}
	
	public String getSale() {
		return sale;
	}
	
	public String getAverage() {
		return average;
	}
	
	public Date getMinDate() {
		return minDate;
	}
}
