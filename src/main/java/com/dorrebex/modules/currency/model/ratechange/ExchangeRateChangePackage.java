/*
 * Wraps rate changes in a package whose single list element holds one R entry per
 * ExchangeRateChange, registered with BankingPackage under NAME.
 */
package com.dorrebex.modules.currency.model.ratechange;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "EC", strict = false)
public class ExchangeRateChangePackage extends BankingPackage {

    public static final String NAME = "EC";
    public static final String EXCHANGE_RATE_CHANGE_TABLE_NAME = "ERC";

    /**
     * When the list element is absent, the getter returns the table created here rather than null.
     */
    @ElementList(entry = "R", name = "ERC", required = false)
    TableImpl<ExchangeRateChange> exchangeRateChangeTable = new TableImpl<ExchangeRateChange>(EXCHANGE_RATE_CHANGE_TABLE_NAME);

    public ExchangeRateChangePackage() {
        super(NAME);
    }

    public TableImpl<ExchangeRateChange> getExchangeRateChangeTable() {
        return exchangeRateChangeTable;
    }

}
