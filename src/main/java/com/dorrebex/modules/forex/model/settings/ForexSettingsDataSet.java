/*
 * Groups ForexSettings rows under a DataSet named by NAME. The rows are read from a list element
 * named by FOREX_SETTINGS_TABLE_NAME, and each "R" entry becomes one ForexSettings. The table is
 * created with that same name at construction, so the getter returns a TableImpl even before any
 * parsing.
 */
package com.dorrebex.modules.forex.model.settings;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ForexSettingsDataSet.NAME, strict = false)
public class ForexSettingsDataSet extends DataSet {

	public static final String NAME = "TS";

	public static final String FOREX_SETTINGS_TABLE_NAME = "TSI";

	@ElementList(name = FOREX_SETTINGS_TABLE_NAME, entry = "R", required = false)
	TableImpl<ForexSettings> forexSettingsTable = new TableImpl<ForexSettings>(FOREX_SETTINGS_TABLE_NAME);

	public ForexSettingsDataSet() {
		super(NAME);
	}

	public TableImpl<ForexSettings> getForexSettingsTable() {
		return forexSettingsTable;
	}
}
