/*
 * Packages exchange rate history: the root element EH holds the list ERH, whose R entries become
 * ExchangeRateHistory points in a table named by the same constant.
 */
package com.dorrebex.modules.currency.model.history;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ExchangeRateHistoryPackage.NAME, strict = false)
public class ExchangeRateHistoryPackage extends BankingPackage {

	public static final String NAME = "EH";
	public static final String EXCHANGE_RATE_HISTORY_TABLE_NAME = "ERH";

	/**
	 * required = false lets the payload leave out ERH; the table is still created here under that
	 * name.
	 */
	@ElementList(name = EXCHANGE_RATE_HISTORY_TABLE_NAME, entry = "R", required = false)
	TableImpl<ExchangeRateHistory> exchangeRateHistoryTable = new TableImpl<ExchangeRateHistory>(EXCHANGE_RATE_HISTORY_TABLE_NAME);

	public ExchangeRateHistoryPackage() {
		super(NAME);
	}

	public TableImpl<ExchangeRateHistory> getExchangeRateHistoryTable() {
		return exchangeRateHistoryTable;
	}
}
