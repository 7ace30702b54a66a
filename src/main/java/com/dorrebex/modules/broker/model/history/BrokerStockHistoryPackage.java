/*
 * Root container named by NAME (BF) that parses BrokerStockHistory rows from a BFT wrapper
 * element, with one R entry per row.
 */
package com.dorrebex.modules.broker.model.history;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = BrokerStockHistoryPackage.NAME, strict = false)
public class BrokerStockHistoryPackage extends BankingPackage {

    public static final String NAME = "BF";
    public static final String BROKER_STOCK_HISTORY_TABLE_NAME = "BFT";

    public BrokerStockHistoryPackage() {
        super(NAME);
    }

    /**
     * The table is initialized before parsing with the BFT name, so a response without that
     * element still yields this table rather than null.
     */
    @ElementList(entry = "R", name = BROKER_STOCK_HISTORY_TABLE_NAME, required = false)
    TableImpl<BrokerStockHistory> brokerStockHistoryTable = new TableImpl<BrokerStockHistory>(BROKER_STOCK_HISTORY_TABLE_NAME);

    public TableImpl<BrokerStockHistory> getBrokerStockHistoryTable() {
        return brokerStockHistoryTable;
    }
}
