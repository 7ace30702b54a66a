/*
 * Groups three tables under the BA root: asset rows, asset type rows and summary rows. Each is
 * read from its own named element, with R as the tag for each row.
 */
package com.dorrebex.modules.broker.model.assets;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "BA")
public class BrokerAssetsPackage extends BankingPackage {

	public static final String NAME = "BA";
	public static final String BROKER_ASSETS_TABLE_NAME = "BAI";
	/**
	 * Each table-name constant serves both as the XML element name and as the name given to the
	 * table, so changing a constant changes both.
	 */
	public static final String BROKER_ASSETS_TYPE_TABLE_NAME = "BAT";
	public static final String BROKER_ASSETS_SUMMARY_TABLE_NAME = "BAS";

	@ElementList(entry = "R", name = BROKER_ASSETS_TABLE_NAME, required = false)
	TableImpl<BrokerAssets> brokerAssetsTable;

	@ElementList(entry = "R", name = BROKER_ASSETS_TYPE_TABLE_NAME, required = false)
	TableImpl<BrokerAssetsType> brokerAssetsTypeTable;

	@ElementList(entry = "R", name = BROKER_ASSETS_SUMMARY_TABLE_NAME, required = false)
	TableImpl<BrokerAssetsSummary> brokerAssetsSummaryTable;

	/**
	 * All three tables are created before parsing, so each getter returns a table even when its
	 * element is absent.
	 */
	public BrokerAssetsPackage() {
		super(NAME);
		this.brokerAssetsTable = new TableImpl<BrokerAssets>(
				BROKER_ASSETS_TABLE_NAME);
		this.brokerAssetsTypeTable = new TableImpl<BrokerAssetsType>(
				BROKER_ASSETS_TYPE_TABLE_NAME);
		this.brokerAssetsSummaryTable = new TableImpl<BrokerAssetsSummary>(
				BROKER_ASSETS_SUMMARY_TABLE_NAME);
	}

	public TableImpl<BrokerAssets> getBrokerAssetsTable() {
		return brokerAssetsTable;
	}

	public TableImpl<BrokerAssetsType> getBrokerAssetsTypeTable() {
		return brokerAssetsTypeTable;
	}

	public TableImpl<BrokerAssetsSummary> getBrokerAssetsSummaryTable() {
		return brokerAssetsSummaryTable;
	}
}
