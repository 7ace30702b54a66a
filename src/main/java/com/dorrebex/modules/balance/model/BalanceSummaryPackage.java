/*
 * Wraps the balance-summary table in a package named "BS", and Simple XML reads each "R" entry
 * under the "BAL" element into a BalanceSummary row whose identifier is its currency code.
 */
package com.dorrebex.modules.balance.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = BalanceSummaryPackage.NAME, strict = false)
public class BalanceSummaryPackage extends BankingPackage {

    public static final String NAME = "BS";
    public static final String BALANCE_SUMMARY_TABLE_NAME = "BAL";

    /**
     * Initialized here so the getter returns a table rather than null when BAL is absent.
     */
    @ElementList(entry = "R", name = BALANCE_SUMMARY_TABLE_NAME, required = false)
    TableImpl<BalanceSummary> balanceSummaryTable = new TableImpl<BalanceSummary>(BALANCE_SUMMARY_TABLE_NAME);

    public BalanceSummaryPackage() {
        super(NAME);
    }

    public TableImpl<BalanceSummary> getBalanceSummaryTable() {
        return balanceSummaryTable;
    }
}
