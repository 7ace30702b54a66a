/*
 * Extends DataSet rather than BankingPackage, passing NAME, which matches its root, to the DataSet
 * constructor. Its one list holds AdditionalData rows as R entries.
 */
package com.dorrebex.modules.custom.model;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "XD", strict = false)
public class AdditionalDataDataSet extends DataSet {

    public static final String NAME = "XD";
    public static final String ADDITIONAL_DATA_TABLE_NAME = "XDD";

    /**
     * If this list is absent, the getter returns the table created here, not null.
     */
    @ElementList(entry = "R", name = "XDD", required = false)
    TableImpl<AdditionalData> additionalDataTable = new TableImpl<AdditionalData>(ADDITIONAL_DATA_TABLE_NAME);

    public AdditionalDataDataSet() {
        super(NAME);
    }

    public TableImpl<AdditionalData> getAdditionalDataTable() {
        return additionalDataTable;
    }

}
