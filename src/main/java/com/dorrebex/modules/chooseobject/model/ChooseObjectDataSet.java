/*
 * Maps the CO element into a data set with two row tables, each row written as an R element. COO
 * rows become ChooseObjectInfo and COI rows become ChooseObject. Each table is initialised to an
 * empty TableImpl named by the same constant as its XML element, so the in-memory table name and
 * the XML name match.
 */
package com.dorrebex.modules.chooseobject.model;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ChooseObjectDataSet.NAME, strict = false)
public class ChooseObjectDataSet extends DataSet {

    public static final String NAME = "CO";

    public static final String CHOOSE_OBJECT_INFO_TABLE_NAME = "COO";
    public static final String CHOOSE_OBJECT_TABLE_NAME = "COI";

    @ElementList(entry = "R", name = CHOOSE_OBJECT_INFO_TABLE_NAME, required = false)
    TableImpl<ChooseObjectInfo> chooseObjectInfoTable = new TableImpl<ChooseObjectInfo>(CHOOSE_OBJECT_INFO_TABLE_NAME);

    @ElementList(entry = "R", name = CHOOSE_OBJECT_TABLE_NAME, required = false)
    TableImpl<ChooseObject> chooseObjectTable = new TableImpl<ChooseObject>(CHOOSE_OBJECT_TABLE_NAME);

    public ChooseObjectDataSet() {
        // Passing NAME keeps the data set's own name equal to the CO root element declared above.
        super(NAME);
    }

    public TableImpl<ChooseObjectInfo> getChooseObjectInfoTable() {
        return chooseObjectInfoTable;
    }

    public TableImpl<ChooseObject> getChooseObjectTable() {
        return chooseObjectTable;
    }

}
