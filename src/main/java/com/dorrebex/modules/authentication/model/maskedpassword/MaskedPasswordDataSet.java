/*
 * Wraps the masked-password table in a data set named "PM", and Simple XML reads each "R" entry
 * under the "PMI" element into a MaskedPassword row.
 */
package com.dorrebex.modules.authentication.model.maskedpassword;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = MaskedPasswordDataSet.NAME, strict = false)
public class MaskedPasswordDataSet extends DataSet {

    public static final String NAME = "PM";
    public static final String MASKED_PASSWORD_TABLE_NAME = "PMI";

    /**
     * The table is created here with its element name, so the getter returns a table object rather
     * than null when PMI is absent from the XML.
     */
    @ElementList(entry = "R", name = MASKED_PASSWORD_TABLE_NAME, required = false)
    TableImpl<MaskedPassword> maskedPasswordTable = new TableImpl<MaskedPassword>(MASKED_PASSWORD_TABLE_NAME);

    public MaskedPasswordDataSet() {
        super(NAME);
    }

    public TableImpl<MaskedPassword> getMaskedPasswordTable() {
        return maskedPasswordTable;
    }
}
