/*
 * Packages exchange-table rows as R entries in one list whose name equals
 * CURRENCY_EXCHANGE_TABLE_TABLE_NAME. The root name equals NAME, which goes to BankingPackage.
 */
package com.dorrebex.modules.currency.model.tables;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ET", strict = false)
public class CurrencyExchangeTablePackage extends BankingPackage {

    public static final String NAME = "ET";
    public static final String CURRENCY_EXCHANGE_TABLE_TABLE_NAME = "ETI";

    /**
     * A missing list leaves this initial table in place, so the getter never yields null from
     * deserialization.
     */
    @ElementList(entry = "R", name = "ETI", required = false)
    TableImpl<CurrencyExchangeTable> currencyExchangeTableTable = new TableImpl<CurrencyExchangeTable>(CURRENCY_EXCHANGE_TABLE_TABLE_NAME);

    public CurrencyExchangeTablePackage() {
        super(NAME);
    }

    public TableImpl<CurrencyExchangeTable> getCurrencyExchangeTableTable() {
        return currencyExchangeTableTable;
    }

}
