/*
 * Describes one currency pair read from the optional elements C2 to C12. It holds base and counter
 * currencies, an auto-quotation flag and four numbered day and date slots. Each value stays null
 * when its element is absent, and elements that are not mapped are ignored.
 */
package com.dorrebex.modules.forex.model.currency;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict=false)
public class ForexCurrencyPair extends LogicObject {
	
	@Element(name="C2", required=false)
	protected Currency baseCurrencyID;
	@Element(name="C3", required=false)
	protected Currency counterCurrencyID;
	@Element(name="C4", required=false)
	protected Boolean autoQuotation;
	/**
	 * The slots come in matching pairs, with dayN in an odd element and dateN in the next even
	 * one. For example, day2 is in C7 and date2 is in C8.
	 */
	@Element(name="C5", required=false)
	protected Integer day1;
	@Element(name="C6", required=false)
	protected Date date1;
	@Element(name="C7", required=false)
	protected Integer day2;
	@Element(name="C8", required=false)
	protected Date date2;
	@Element(name="C9", required=false)
	protected Integer day3;
	@Element(name="C10", required=false)
	protected Date date3;
	@Element(name="C11", required=false)
	protected Integer day4;
	@Element(name="C12", required=false)
	protected Date date4;	
	
	public Currency getBaseCurrencyID() {
		return baseCurrencyID;
	}

	public Currency getCounterCurrencyID() {
		return counterCurrencyID;
	}

	/**
	 * Boxed, so callers see null rather than false when C4 is absent.
	 */
	public Boolean getAutoQuotation() {
		return autoQuotation;
	}

	public Integer getDay1() {
		return day1;
	}

	public Date getDate1() {
		return date1;
	}

	public Integer getDay2() {
		return day2;
	}

	public Date getDate2() {
		return date2;
	}

	public Integer getDay3() {
		return day3;
	}

	public Date getDate3() {
		return date3;
	}

	public Integer getDay4() {
		return day4;
	}

	public Date getDate4() {
		return date4;
	}

}
