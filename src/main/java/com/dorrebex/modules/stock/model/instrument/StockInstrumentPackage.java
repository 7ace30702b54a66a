/*
 * Root element holding a single table of StockInstrument rows; the name given to the parent
 * constructor is the same constant as the root element name.
 */
package com.dorrebex.modules.stock.model.instrument;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = StockInstrumentPackage.NAME, strict = false)
public class StockInstrumentPackage extends BankingPackage {
	public static final String NAME = "YL";

	public static final String STOCK_INSTRUMENT_TABLE_NAME = "YIC";

	/**
	 * Each R child becomes one StockInstrument, and the table's own name equals its list element
	 * name.
	 */
	@ElementList(entry = "R", name = STOCK_INSTRUMENT_TABLE_NAME, required = false)
	TableImpl<StockInstrument> stockInstrumentTable = new TableImpl<StockInstrument>(
			STOCK_INSTRUMENT_TABLE_NAME);

	public StockInstrumentPackage() {
		super(NAME);
	}

	public TableImpl<StockInstrument> getStockInstrumentTable() {
		return stockInstrumentTable;
	}

}
