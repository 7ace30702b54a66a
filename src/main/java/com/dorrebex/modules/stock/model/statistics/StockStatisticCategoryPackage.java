/*
 * Root element carrying one table of StockStatisticCategory rows, with the parent constructor
 * given the same name as the root element so the two stay aligned.
 */
package com.dorrebex.modules.stock.model.statistics;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = StockStatisticCategoryPackage.NAME, strict = false)
public class StockStatisticCategoryPackage extends BankingPackage {
	public static final String NAME = "YK";

	public static final String STOCK_STATISTIC_CATEGORY_TABLE_NAME = "YKL";

	/**
	 * Rows arrive as R children of the list element; the table is built empty here, so it is never
	 * null before parsing.
	 */
	@ElementList(entry = "R", name = STOCK_STATISTIC_CATEGORY_TABLE_NAME, required = false)
	TableImpl<StockStatisticCategory> stockStatisticCategoryTable = new TableImpl<StockStatisticCategory>(
			STOCK_STATISTIC_CATEGORY_TABLE_NAME);

	public StockStatisticCategoryPackage() {
		super(NAME);
	}

	public TableImpl<StockStatisticCategory> getStockStatisticCategoryTable() {
		return stockStatisticCategoryTable;
	}
}
