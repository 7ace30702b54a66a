/*
 * Root container named by NAME (XC) that parses BrokerStockQuote rows from an XLC wrapper element,
 * with one R entry per row.
 */
package com.dorrebex.modules.broker.model.stock.category;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = BrokerStockQuotePackage.NAME, strict = false)
public class BrokerStockQuotePackage extends BankingPackage {

    public static final String NAME = "XC";
    public static final String BROKER_STOCK_QUOTE_TABLE_NAME = "XLC";

    public BrokerStockQuotePackage() {
        super(NAME);
    }

    /**
     * The table is built before parsing with the XLC name, so the getter returns it even when that
     * optional element is missing.
     */
    @ElementList(entry = "R", name = BROKER_STOCK_QUOTE_TABLE_NAME, required = false)
    TableImpl<BrokerStockQuote> brokerStockQuoteTable = new TableImpl<BrokerStockQuote>(BROKER_STOCK_QUOTE_TABLE_NAME);

    public TableImpl<BrokerStockQuote> getBrokerStockQuoteTable() {
        return brokerStockQuoteTable;
    }
}
