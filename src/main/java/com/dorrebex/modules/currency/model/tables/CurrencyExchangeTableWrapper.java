/*
 * Copies id, name and date out of a deserialized CurrencyExchangeTable into a new object whose
 * toString gives a display label.
 */
package com.dorrebex.modules.currency.model.tables;

import org.simpleframework.xml.Root;

import unnamed.DateFormatter;

@Root(strict = false)
public class CurrencyExchangeTableWrapper extends CurrencyExchangeTable {

    public CurrencyExchangeTableWrapper(CurrencyExchangeTable currencyExchangeTable) {
        id = currencyExchangeTable.getObjID();
        exchangeTableName = currencyExchangeTable.getExchangeTableName();
        date = currencyExchangeTable.getDate();
    }

    @Override
    public String toString() {
        // Formats the same date twice, giving the name, a space, the yyyy-MM-dd day, a space, then
        // the HH:mm time.
        return getExchangeTableName() + " " + DateFormatter.format(getDate(), "yyyy-MM-dd") + " " + DateFormatter.format(getDate(), "HH:mm");
    }
}
