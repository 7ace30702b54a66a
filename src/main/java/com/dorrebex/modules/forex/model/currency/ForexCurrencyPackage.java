/*
 * Bundles two tables under the root element TP. TPC holds ForexCurrency rows and TPP holds
 * ForexCurrencyPair rows, and each is an optional list of R entries. The constructor reuses the
 * root name TP as the package name.
 */
package com.dorrebex.modules.forex.model.currency;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name=ForexCurrencyPackage.NAME, strict=false)
public class ForexCurrencyPackage extends BankingPackage {
	public static final String NAME = "TP";
	public static final String FOREX_CURRENCY_TABLE_NAME = "TPC";
	public static final String FOREX_CURRENCY_PAIR_TABLE_NAME = "TPP";
	
	@ElementList(name = FOREX_CURRENCY_TABLE_NAME, entry = "R", required = false)
	TableImpl<ForexCurrency> forexCurrencyTable = new TableImpl<ForexCurrency>(FOREX_CURRENCY_TABLE_NAME);
	
	/**
	 * Both lists use the same R entry name, so only the enclosing list element tells them apart.
	 */
	@ElementList(name = FOREX_CURRENCY_PAIR_TABLE_NAME, entry = "R", required = false)
	TableImpl<ForexCurrencyPair> forexCurrencyPairTable = new TableImpl<ForexCurrencyPair>(FOREX_CURRENCY_PAIR_TABLE_NAME);
	

	public ForexCurrencyPackage() {
		super(NAME);		
	}
	
	public TableImpl<ForexCurrency> getForexCurrencyTable() {
		return forexCurrencyTable;
	}
	
	public TableImpl<ForexCurrencyPair> getForexCurrencyPairTable() {
		return forexCurrencyPairTable;
	}
}
