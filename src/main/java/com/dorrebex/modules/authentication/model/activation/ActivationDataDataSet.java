/*
 * DataSet rooted at AC whose ACT list holds ActivationData rows, one per R entry, stored in
 * activationDataTable.
 */
package com.dorrebex.modules.authentication.model.activation;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "AC", strict = false)
public class ActivationDataDataSet extends DataSet {

	public static final String ACTIVATION_DATA_TABLE_NAME = "ACT";

	public static final String NAME = "AC";

	/**
	 * The list name comes from ACTIVATION_DATA_TABLE_NAME, matching the name given to TableImpl;
	 * the field is non-null from construction.
	 */
	@ElementList(entry = "R", required = false, name = ACTIVATION_DATA_TABLE_NAME)
	TableImpl<ActivationData> activationDataTable = new TableImpl<ActivationData>(ACTIVATION_DATA_TABLE_NAME);

	public ActivationDataDataSet() {
		super(NAME);
	}

	/**
	 * Zwraca tabelę obiektów z danymi aktywacji.
	 * 
	 * @return
	 */
	public TableImpl<ActivationData> getActivationDataTable() {
		return activationDataTable;
	}
}
