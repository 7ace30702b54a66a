/*
 * Wraps loan calculator results in a single table under XML root LC. Unlike the other packages
 * here, it has no page descriptor table.
 */
package com.dorrebex.modules.loan.model.calculator;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = CalculatedCreditDataPackage.NAME, strict = false)
public class CalculatedCreditDataPackage extends BankingPackage {

    public static final String NAME = "LC";

    public static final String CALCULATED_CREDIT_DATA_TABLE_NAME = "LCD";

    @ElementList(entry = "R", name = CALCULATED_CREDIT_DATA_TABLE_NAME, required = false)
    TableImpl<CalculatedCreditData> calculatedCreditDataTable;

    /**
     * The table is created before parsing, so an absent LCD list still leaves an empty table.
     */
    public CalculatedCreditDataPackage() {
        super(NAME);
        calculatedCreditDataTable = new TableImpl<CalculatedCreditData>(CALCULATED_CREDIT_DATA_TABLE_NAME);
    }

    public TableImpl<CalculatedCreditData> getCalculatedCreditDataTable() {
        return calculatedCreditDataTable;
    }
}
