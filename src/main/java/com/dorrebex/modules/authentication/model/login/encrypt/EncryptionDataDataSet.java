/*
 * Wraps a single table of EncryptionData rows in a data set named by NAME, which doubles as its
 * XML root element name. Rows are read as R entries, and the table element is optional.
 */
package com.dorrebex.modules.authentication.model.login.encrypt;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = EncryptionDataDataSet.NAME, strict = false)
public class EncryptionDataDataSet extends DataSet {

    public static final String NAME = "ED";
    public static final String ENCRYPTION_DATA_TABLE_NAME = "EDD";
    @ElementList(entry = "R", name = ENCRYPTION_DATA_TABLE_NAME, required = false)
    TableImpl<EncryptionData> encryptionDataTable = new TableImpl<EncryptionData>(ENCRYPTION_DATA_TABLE_NAME);

    public EncryptionDataDataSet() {
        super(NAME);
    }

    public TableImpl<EncryptionData> getEncryptionDataTable() {
        return encryptionDataTable;
    }
}
