/*
 * Wraps a package with root element XK that holds one list, XKL, whose R entries become
 * BrokerStockCategory rows. The constructor creates the table first, so the table is not null when
 * the optional XKL element is absent.
 */
package com.dorrebex.modules.broker.model.stock.statistics.category;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@org.simpleframework.xml.Root(name = BrokerStockCategoryPackage.NAME, strict = false)
public class BrokerStockCategoryPackage extends BankingPackage {

	public static final String NAME = "XK";

	public static final String BROKER_STOCK_CATEGORY_TABLE_NAME = "XKL";

	@ElementList(required = false, entry = "R", name = BROKER_STOCK_CATEGORY_TABLE_NAME)
	TableImpl<BrokerStockCategory> brokerStockCategoryTable;

	public BrokerStockCategoryPackage() {
		super(NAME);
		brokerStockCategoryTable = new TableImpl<BrokerStockCategory>(BROKER_STOCK_CATEGORY_TABLE_NAME);
	}

	public TableImpl<BrokerStockCategory> getBrokerStockCategoryTable() {
		return brokerStockCategoryTable;
	}
}
