/*
 * Wraps the XG package, which carries two row tables, each row element named R: chart headers in
 * XRM and candle rows in XGD. The name passed to the superclass matches the root element name.
 * Both tables are created up front, so a response missing either one still leaves the prebuilt
 * table for its getter to return rather than null.
 */
package com.dorrebex.modules.broker.model.stock.chart.candle;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "XG", strict = false)
public class BrokerStockCandleGraphPackage extends BankingPackage {

    public static final String NAME = "XG";
    public static final String BROKER_STOCK_CANDLE_GRAPH_TABLE_NAME = "XRM";
    public static final String BROKER_STOCK_CANDLE_GRAPH_RATE_TABLE_NAME = "XGD";

    /**
     * Each R entry under XRM becomes one BrokerStockCandleGraph.
     */
    @ElementList(entry = "R", name = BROKER_STOCK_CANDLE_GRAPH_TABLE_NAME, required = false)
    TableImpl<BrokerStockCandleGraph> brokerStockCandleGraphTable = new TableImpl<BrokerStockCandleGraph>(
	    BROKER_STOCK_CANDLE_GRAPH_TABLE_NAME);

    @ElementList(entry = "R", name = BROKER_STOCK_CANDLE_GRAPH_RATE_TABLE_NAME, required = false)
    TableImpl<BrokerStockCandleGraphRate> brokerStockCandleGraphRateTable = new TableImpl<BrokerStockCandleGraphRate>(
	    BROKER_STOCK_CANDLE_GRAPH_RATE_TABLE_NAME);

    public BrokerStockCandleGraphPackage() {
	super(NAME);
    }

    public TableImpl<BrokerStockCandleGraph> getBrokerStockCandleGraphTable() {
	return brokerStockCandleGraphTable;
    }

    public TableImpl<BrokerStockCandleGraphRate> getBrokerStockCandleGraphRateTable() {
	return brokerStockCandleGraphRateTable;
    }

}
