/*
 * Reads the "AS" data set from XML, whose "ASL" element holds "R" entries parsed into
 * LoginAndActivate rows; strict is false, so unknown elements are skipped, and the class is marked
 * deprecated, so using it draws compiler warnings.
 */
package com.dorrebex.modules.authentication.model.settings;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Deprecated
@Root(name = ApplicationSettingsDataSet.NAME, strict = false)
public class ApplicationSettingsDataSet extends DataSet {

    public static final String NAME = "AS";
    public static final String LOGIN_AND_ACTIVATE_TABLE_NAME = "ASL";

    /**
     * Created up front with its element name, so the getter returns a table rather than null when
     * ASL is missing.
     */
    @ElementList(entry = "R", name = LOGIN_AND_ACTIVATE_TABLE_NAME, required = false)
    TableImpl<LoginAndActivate> loginAndActivateTable = new TableImpl<LoginAndActivate>(LOGIN_AND_ACTIVATE_TABLE_NAME);

    public ApplicationSettingsDataSet() {
        super(NAME);
    }

    public TableImpl<LoginAndActivate> getLoginAndActivateTable() {
        return loginAndActivateTable;
    }
}
