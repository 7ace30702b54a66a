/*
 * Holds one row of rate-alert settings read from the optional elements C2 to C7. Each field stays
 * null when its element is absent.
 */
package com.dorrebex.modules.forex.model.alert;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict=false)
public class ForexAlert extends LogicObject {
	
	@Element(name="C2", required=false)
	protected Currency currencyPairID;
	
	/**
	 * Simple XML matches the element text against a TransactionPage constant name, so the text
	 * must equal one of those names exactly.
	 */
	@Element(name="C3", required=false)
	protected TransactionPage transactionPage;
	
	@Element(name="C4", required=false)
	protected Date startDate;
	
	@Element(name="C5", required=false)
	protected Date endDate;
	
	@Element(name="C6", required=false)
	protected BigDecimal rateValue;
	
	/**
	 * Boxed rather than primitive, so a missing C7 reads as null instead of false, and callers
	 * must check before unboxing.
	 */
	@Element(name="C7", required=false)
	protected Boolean sendPush;	

	public Currency getCurrencyPairID() {
		return currencyPairID;
	}

	public TransactionPage getTransactionPage() {
		return transactionPage;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public BigDecimal getRateValue() {
		return rateValue;
	}

	public Boolean getSendPush() {
		return sendPush;
	}
}
