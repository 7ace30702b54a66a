/*
 * Maps the CS element into a data set holding one table, ACF, whose R entries become
 * ApplicationSettings rows. The table field starts as an empty TableImpl named ACF, so it is
 * non-null before any XML is read.
 */
package com.dorrebex.modules.common.model.appsettings;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ChannelSettingsDataSet.NAME, strict = false)
public class ChannelSettingsDataSet extends DataSet {

    public static final String NAME = "CS";

    public static final String APPLICATION_SETTINGS_TABLE_NAME = "ACF";

    public ChannelSettingsDataSet() {
        super(NAME);
    }

    @ElementList(entry = "R", name = APPLICATION_SETTINGS_TABLE_NAME, required = false)
    TableImpl<ApplicationSettings> applicationSettingsTable = new TableImpl<ApplicationSettings>(APPLICATION_SETTINGS_TABLE_NAME);

    public TableImpl<ApplicationSettings> getApplicationSettingsTable() {
        return applicationSettingsTable;
    }
}
