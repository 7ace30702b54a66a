/*
 * Maps the XML root GR to a line chart package holding chart header data in GRM and points in GRD,
 * each row an element R. It has the same shape as the candle chart package, and only the root name
 * and the data table differ. The constructor passes GR to BankingPackage.
 */
package com.dorrebex.modules.stock.model.chart.line;

import com.dorrebex.modules.stock.model.chart.StockChartInfo;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GR", strict = false)
public class StockLineChartPackage extends BankingPackage {

	public static final String NAME = "GR";
	public static final String STOCK_CHART_INFO_TABLE_NAME = "GRM";
	public static final String STOCK_LINE_CHART_DATA_TABLE_NAME = "GRD";

	@ElementList(entry = "R", name = STOCK_CHART_INFO_TABLE_NAME, required = false)
	TableImpl<StockChartInfo> stockChartInfoTable = new TableImpl<StockChartInfo>(
			STOCK_CHART_INFO_TABLE_NAME);

	/**
	 * Initialized here, so the getter returns a table object rather than null even before any XML
	 * is read.
	 */
	@ElementList(entry = "R", name = STOCK_LINE_CHART_DATA_TABLE_NAME, required = false)
	TableImpl<StockLineChartData> stockLineChartDataTable = new TableImpl<StockLineChartData>(
			STOCK_LINE_CHART_DATA_TABLE_NAME);

	public StockLineChartPackage() {
		super(NAME);
	}

	public TableImpl<StockChartInfo> getStockChartInfoTable() {
		return stockChartInfoTable;
	}

	public TableImpl<StockLineChartData> getStockLineChartDataTable() {
		return stockLineChartDataTable;
	}

}
