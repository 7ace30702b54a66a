/*
 * Describes one currency exchange (rate, amounts, currencies, accounts and descriptive text) as
 * one row of the SFD table in ExchangeTransactionSummaryDataSet. Each field maps to one element
 * from C1 to C12 and stays null when that element is missing, since none is required. Unknown
 * elements are ignored because the root is not strict.
 */
package com.dorrebex.modules.forex.model.summary;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ExchangeTransactionSummary extends LogicObject {

	/**
	 * Parsed as BigDecimal, which keeps the exact decimal digits sent and avoids rounding from
	 * binary floating point.
	 */
	@Element(name = "C1", required = false)
	protected BigDecimal rate;
	@Element(name = "C2", required = false)
	protected String currencyPair;
	@Element(name = "C3", required = false)
	protected Date transactionDate;
	@Element(name = "C4", required = false)
	protected BigDecimal purchaseAmount;
	@Element(name = "C5", required = false)
	protected BigDecimal sellAmount;
	/**
	 * Simple converts the element text through Currency.getInstance, so it must be an ISO 4217
	 * code such as EUR; an unknown code makes deserialization fail.
	 */
	@Element(name = "C6", required = false)
	protected Currency purchaseCurrency;
	@Element(name = "C7", required = false)
	protected Currency sellCurrency;
	@Element(name = "C8", required = false)
	protected String debitedAccount;
	@Element(name = "C9", required = false)
	protected String approvedAccount;
	@Element(name = "C10", required = false)
	protected String type;
	@Element(name = "C11", required = false)
	protected String description;
	@Element(name = "C12", required = false)
	protected String tenor;

	public BigDecimal getRate() {
		return rate;
	}

	public String getCurrencyPair() {
		return currencyPair;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public BigDecimal getPurchaseAmount() {
		return purchaseAmount;
	}

	public BigDecimal getSellAmount() {
		return sellAmount;
	}

	public Currency getPurchaseCurrency() {
		return purchaseCurrency;
	}

	public Currency getSellCurrency() {
		return sellCurrency;
	}

	public String getDebitedAccount() {
		return debitedAccount;
	}

	public String getApprovedAccount() {
		return approvedAccount;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public String getTenor() {
		return tenor;
	}

}
