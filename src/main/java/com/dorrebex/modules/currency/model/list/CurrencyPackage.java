/*
 * Bundles currency records and currency names into one package with two tables of R entries, one
 * of Currency rows and one of CurrencyName rows. Nothing here links rows of one table to rows of
 * the other.
 */
package com.dorrebex.modules.currency.model.list;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "CF", strict = false)
public class CurrencyPackage extends BankingPackage {

    public static final String NAME = "CF";
    public static final String CURRENCY_TABLE_NAME = "CFI";
    public static final String CURRENCY_NAME_TABLE_NAME = "CFT";

    /**
     * The table-name constants must stay equal to these annotation literals. The table's own name
     * and the XML list name are set separately, and an absent list leaves the table built here.
     */
    @ElementList(entry = "R", name = "CFI", required = false)
    TableImpl<Currency> currencyTable = new TableImpl<Currency>(CURRENCY_TABLE_NAME);

    @ElementList(entry = "R", name = "CFT", required = false)
    TableImpl<CurrencyName> currencyNameTable = new TableImpl<CurrencyName>(CURRENCY_NAME_TABLE_NAME);

    public CurrencyPackage() {
        super(NAME);
    }

    public TableImpl<Currency> getCurrencyTable() {
        return currencyTable;
    }

    public TableImpl<CurrencyName> getCurrencyNameTable() {
        return currencyNameTable;
    }

}
