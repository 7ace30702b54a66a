/*
 * Root element carrying one table of StockWatchedInstrument rows, with the parent constructor
 * receiving the same name as the root element.
 */
package com.dorrebex.modules.stock.model.watched;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = StockWatchedInstrumentPackage.NAME, strict = false)
public class StockWatchedInstrumentPackage extends BankingPackage {
	public static final String NAME = "YW";

	public static final String STOCK_WATCHED_INSTRUMENT_TABLE_NAME = "YWL";

	/**
	 * Each R child inside the list element becomes one row; the table starts empty and carries
	 * that same name.
	 */
	@ElementList(entry = "R", name = STOCK_WATCHED_INSTRUMENT_TABLE_NAME, required = false)
	TableImpl<StockWatchedInstrument> stockWatchedInstrumentTable = new TableImpl<StockWatchedInstrument>(
			STOCK_WATCHED_INSTRUMENT_TABLE_NAME);

	public StockWatchedInstrumentPackage() {
		super(NAME);
	}

	public TableImpl<StockWatchedInstrument> getStockWatchedInstrumentTable() {
		return stockWatchedInstrumentTable;
	}

}
