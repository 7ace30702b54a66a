/*
 * Root element carrying one table of StockStatistic rows; renaming NAME changes both the expected
 * root element and the name passed to the parent.
 */
package com.dorrebex.modules.stock.model.statistics;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = StockStatisticPackage.NAME, strict = false)
public class StockStatisticPackage extends BankingPackage {
	public static final String NAME = "YS";

	public static final String STOCK_STATISTIC_TABLE_NAME = "YSL";

	/**
	 * One StockStatistic per R child; the table and the list element share one name.
	 */
	@ElementList(entry = "R", name = STOCK_STATISTIC_TABLE_NAME, required = false)
	TableImpl<StockStatistic> stockStatisticTable = new TableImpl<StockStatistic>(
			STOCK_STATISTIC_TABLE_NAME);

	public StockStatisticPackage() {
		super(NAME);
	}

	public TableImpl<StockStatistic> getStockStatisticTable() {
		return stockStatisticTable;
	}

}
