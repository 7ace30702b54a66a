/*
 * Wraps currency pair rate rows in a package named by NAME. Simple XML reads the rows from a list
 * element named by FOREX_CURRENCY_PAIR_RATE_TABLE_NAME, and each "R" entry becomes one
 * ForexCurrencyPairRate. The field starts as a TableImpl built with that same name, and the getter
 * returns the table object itself.
 */
package com.dorrebex.modules.forex.model.pairrates;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ForexCurrencyPairRatePackage.NAME, strict = false)
public class ForexCurrencyPairRatePackage extends BankingPackage {

    public static final String NAME = "TN";

    public static final String FOREX_CURRENCY_PAIR_RATE_TABLE_NAME = "TNP";

    @ElementList(name = FOREX_CURRENCY_PAIR_RATE_TABLE_NAME, entry = "R", required = false)
    TableImpl<ForexCurrencyPairRate> forexCurrencyPairRateTable = new TableImpl<>(FOREX_CURRENCY_PAIR_RATE_TABLE_NAME);

    public ForexCurrencyPairRatePackage() {
        super(NAME);
    }

    public TableImpl<ForexCurrencyPairRate> getForexCurrencyPairRateTable() {
        return forexCurrencyPairRateTable;
    }

}
