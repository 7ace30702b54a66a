/*
 * Packages exchange rate data as two lists under the root element ER: ERI rows become CurrencyInfo
 * objects and EXR rows become ExchangeRate objects. Each list has its own table, created with the
 * matching constant and returned by its own getter.
 */
package com.dorrebex.modules.currency.model.exchangerate;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ExchangeRatePackage.NAME, strict = false)
public class ExchangeRatePackage extends BankingPackage {
	
	public static final String NAME = "ER";
	public static final String CURRENCY_INFO_TABLE_NAME = "ERI";	
	public static final String EXCHANGE_RATE_TABLE_NAME = "EXR";
	
	/**
	 * Both lists use R as the row entry name, so only the list element name separates them; either
	 * list may be missing.
	 */
	@ElementList(name = CURRENCY_INFO_TABLE_NAME, entry = "R", required = false)
	TableImpl<CurrencyInfo> currencyInfoTable = new TableImpl<CurrencyInfo>(CURRENCY_INFO_TABLE_NAME);
	
	@ElementList(name = EXCHANGE_RATE_TABLE_NAME, entry = "R", required = false)
	TableImpl<ExchangeRate> exchangeRateTable = new TableImpl<ExchangeRate>(EXCHANGE_RATE_TABLE_NAME);
	
	public ExchangeRatePackage() {
		super(NAME);
	}
	
	public TableImpl<CurrencyInfo> getCurrencyInfoTable() {
		return currencyInfoTable;
	}
	
	public TableImpl<ExchangeRate> getExchangeRateTable() {
		return exchangeRateTable;
	}
}
