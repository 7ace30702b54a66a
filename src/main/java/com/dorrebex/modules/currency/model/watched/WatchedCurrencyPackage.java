/*
 * Wraps watched-currency rows as R entries in one list whose name matches
 * WATCHED_CURRENCY_TABLE_NAME. The package is registered with BankingPackage under NAME, the same
 * value as its root.
 */
package com.dorrebex.modules.currency.model.watched;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "WC", strict = false)
public class WatchedCurrencyPackage extends BankingPackage {

    public static final String NAME = "WC";
    public static final String WATCHED_CURRENCY_TABLE_NAME = "WCR";

    /**
     * An absent list leaves this initial table, so the getter does not return null.
     */
    @ElementList(entry = "R", name = "WCR", required = false)
    TableImpl<WatchedCurrency> watchedCurrencyTable = new TableImpl<WatchedCurrency>(WATCHED_CURRENCY_TABLE_NAME);

    public WatchedCurrencyPackage() {
        super(NAME);
    }

    public TableImpl<WatchedCurrency> getWatchedCurrencyTable() {
        return watchedCurrencyTable;
    }

}
