/*
 * Wraps the account asset rows under the BB root, reading them from the BBI element with R as the
 * tag for each row.
 */
package com.dorrebex.modules.broker.model.accountassets;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "BB")
public class BrokerFinancialAccountAssetsPackage extends BankingPackage {

	public static final String NAME = "BB";
	public static final String BROKER_FINANCIAL_ACCOUNT_ASSETS_TABLE_NAME = "BBI";

	@ElementList(entry = "R", name = BROKER_FINANCIAL_ACCOUNT_ASSETS_TABLE_NAME, required = false)
	TableImpl<BrokerFinancialAccountAssets> brokerFinancialAccountAssetsTable;

	/**
	 * The table is built before parsing so the getter still returns a table, not null, when the
	 * BBI element is missing from the input.
	 */
	public BrokerFinancialAccountAssetsPackage() {
		super(NAME);
		this.brokerFinancialAccountAssetsTable = new TableImpl<BrokerFinancialAccountAssets>(
				BROKER_FINANCIAL_ACCOUNT_ASSETS_TABLE_NAME);
	}

	public TableImpl<BrokerFinancialAccountAssets> getBrokerFinancialAccountAssetsTable() {
		return brokerFinancialAccountAssetsTable;
	}
}
