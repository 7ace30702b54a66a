/*
 * Maps the XML root YC to a package with one table, YLC, of stock categories, each row an element
 * R. The constructor passes YC to BankingPackage. The getter returns the table instance itself, so
 * changes made through it are seen by this package.
 */
package com.dorrebex.modules.stock.model.category;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "YC", strict = false)
public class StockCategoryPackage extends BankingPackage {

	public static final String NAME = "YC";
	public static final String STOCK_CATEGORY_TABLE_NAME = "YLC";

	@ElementList(entry = "R", name = STOCK_CATEGORY_TABLE_NAME, required = false)
	TableImpl<StockCategory> stockCategoryTable = new TableImpl<StockCategory>(
			STOCK_CATEGORY_TABLE_NAME);

	public StockCategoryPackage() {
		super(NAME);
	}

	public TableImpl<StockCategory> getStockCategoryTable() {
		return stockCategoryTable;
	}

}
