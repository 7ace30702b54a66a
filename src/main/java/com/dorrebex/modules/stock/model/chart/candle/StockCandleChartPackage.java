/*
 * Maps the XML root GC to a candle chart package with two tables, each row an element R: chart
 * header data in GRM and candles in GCD. The constructor passes GC to BankingPackage. The getters
 * return the table instances built in the field initializers.
 */
package com.dorrebex.modules.stock.model.chart.candle;

import com.dorrebex.modules.stock.model.chart.StockChartInfo;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GC", strict = false)
public class StockCandleChartPackage extends BankingPackage {

	public static final String NAME = "GC";
	/**
	 * GRM is the same name the line chart package uses, so both read the StockChartInfo header
	 * from elements with the same name.
	 */
	public static final String STOCK_CHART_INFO_TABLE_NAME = "GRM";
	public static final String STOCK_CANDLE_CHART_DATA_TABLE_NAME = "GCD";

	@ElementList(entry = "R", name = STOCK_CHART_INFO_TABLE_NAME, required = false)
	TableImpl<StockChartInfo> stockChartInfoTable = new TableImpl<StockChartInfo>(
			STOCK_CHART_INFO_TABLE_NAME);

	@ElementList(entry = "R", name = STOCK_CANDLE_CHART_DATA_TABLE_NAME, required = false)
	TableImpl<StockCandleChartData> stockCandleChartDataTable = new TableImpl<StockCandleChartData>(
			STOCK_CANDLE_CHART_DATA_TABLE_NAME);

	public StockCandleChartPackage() {
		super(NAME);
	}

	public TableImpl<StockChartInfo> getStockChartInfoTable() {
		return stockChartInfoTable;
	}

	public TableImpl<StockCandleChartData> getStockCandleChartDataTable() {
		return stockCandleChartDataTable;
	}

}
