/*
 * Declares the XT data set with one XML table, XTD, whose R entries become TemporaryData rows;
 * unlike the package classes it extends DataSet.
 */
package com.dorrebex.modules.custom.model.temporary;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = TemporaryDataDataSet.NAME, strict = false)
public class TemporaryDataDataSet extends DataSet {

	/**
	 * Used both as the XML root name and as the name passed to DataSet.
	 */
	public static final String NAME = "XT";

	public static final String TEMPORARY_DATA_TABLE_NAME = "XTD";

	@ElementList(entry = "R", name = TEMPORARY_DATA_TABLE_NAME, required = false)
	TableImpl<TemporaryData> temporaryDataTable = new TableImpl<TemporaryData>(TEMPORARY_DATA_TABLE_NAME);

	public TemporaryDataDataSet() {
		super(NAME);
	}

	public TableImpl<TemporaryData> getTemporaryDataTable() {
		return temporaryDataTable;
	}

}
