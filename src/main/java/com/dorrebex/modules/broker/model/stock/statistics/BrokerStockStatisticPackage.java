/*
 * Holds a package with root element XS, read by Simple XML, that carries two row lists: page
 * descriptors under PDS and statistic rows under XSL, with each row sent as an R element. The
 * constructor builds both tables up front, and the getters hand out those same instances.
 */
package com.dorrebex.modules.broker.model.stock.statistics;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@org.simpleframework.xml.Root(name = BrokerStockStatisticPackage.NAME, strict = false)
public class BrokerStockStatisticPackage extends BankingPackage {

	public static final String NAME = "XS";
	public static final String BROKER_STOCK_STATISTIC_TABLE_NAME = "XSL";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";

	@ElementList(required = false, entry = "R", name = PAGE_DESCRIPTOR_TABLE_NAME)
	TableImpl<PageDescriptor> pageDescriptorTable;

	@ElementList(required = false, entry = "R", name = BROKER_STOCK_STATISTIC_TABLE_NAME)
	TableImpl<BrokerStockStatistic> brokerStockStatisticTable;

	public BrokerStockStatisticPackage() {
		super(NAME);
		// Both tables exist before parsing starts. If an optional list element is missing from the
		// XML, its field keeps the table made here instead of becoming null.
		pageDescriptorTable = new TableImpl<PageDescriptor>(
				PAGE_DESCRIPTOR_TABLE_NAME);
		brokerStockStatisticTable = new TableImpl<BrokerStockStatistic>(
				BROKER_STOCK_STATISTIC_TABLE_NAME);
	}

	public TableImpl<BrokerStockStatistic> getBrokerStockStatisticTable() {
		return brokerStockStatisticTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}

}
