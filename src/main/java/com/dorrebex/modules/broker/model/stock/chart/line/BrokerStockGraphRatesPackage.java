/*
 * Wraps the XR package for line charts, with each row element named R: XRM rows hold chart headers
 * and XRD rows hold single quote points. Its XRM table uses the same table name and row type as
 * the candle package, so a header parses the same way in either package. Both tables exist from
 * construction, so a getter returns the prebuilt table when its element is absent.
 */
package com.dorrebex.modules.broker.model.stock.chart.line;

import com.dorrebex.modules.broker.model.stock.chart.candle.BrokerStockCandleGraph;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "XR", strict = false)
public class BrokerStockGraphRatesPackage extends BankingPackage {

    public static final String NAME = "XR";
    public static final String BROKER_STOCK_GRAPH_RATES_TABLE_NAME = "XRM";
    public static final String BROKER_STOCK_RATES_REAL_DATA_TABLE_NAME = "XRD";

    @ElementList(entry = "R", name = BROKER_STOCK_GRAPH_RATES_TABLE_NAME, required = false)
    TableImpl<BrokerStockCandleGraph> brokerStockGraphRatesTable = new TableImpl<BrokerStockCandleGraph>(
	    BROKER_STOCK_GRAPH_RATES_TABLE_NAME);

    @ElementList(entry = "R", name = BROKER_STOCK_RATES_REAL_DATA_TABLE_NAME, required = false)
    TableImpl<BrokerStockRatesRealData> brokerStockRatesRealDataTable = new TableImpl<BrokerStockRatesRealData>(
	    BROKER_STOCK_RATES_REAL_DATA_TABLE_NAME);

    public BrokerStockGraphRatesPackage() {
	super(NAME);
    }

    public TableImpl<BrokerStockCandleGraph> getBrokerStockGraphRatesTable() {
	return brokerStockGraphRatesTable;
    }

    public TableImpl<BrokerStockRatesRealData> getBrokerStockRatesRealDataTable() {
	return brokerStockRatesRealDataTable;
    }

}
