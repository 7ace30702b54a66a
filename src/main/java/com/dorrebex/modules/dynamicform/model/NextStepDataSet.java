/*
 * Wraps a single table of NextStep rows read from XML under its own root. Unlike the packages, it
 * extends DataSet and passes its name to that parent.
 */
package com.dorrebex.modules.dynamicform.model;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "NS", strict = false)
public class NextStepDataSet extends DataSet {

    /**
     * DataSet name.
     */
    public static final String NAME = "NS";

    public static final String NEXT_STEP_TABLE_NAME = "NSD";

    /**
     * The list element uses the NSD name, and each row is an R entry.
     */
    @ElementList(entry = "R", name = NextStepDataSet.NEXT_STEP_TABLE_NAME, required = false)
    TableImpl<NextStep> nextStepTable = new TableImpl<>(NextStepDataSet.NEXT_STEP_TABLE_NAME);

    public NextStepDataSet() {
        super(NAME);
    }

    public TableImpl<NextStep> getNextStepTable() {
        return this.nextStepTable;
    }
}
