/*
 * Wraps execute-action rows in a data set. The constants NAME and EXECUTE_ACTION_TABLE_NAME supply
 * both the XML mapping names and the names passed to the constructors, so the two always agree.
 */
package com.dorrebex.modules.actions.model;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = ExecuteActionDataSet.NAME, strict = false)
public class ExecuteActionDataSet extends DataSet {

	public static final String NAME = "EA";

	public static final String EXECUTE_ACTION_TABLE_NAME = "EAA";

	@ElementList(entry = "R", name = EXECUTE_ACTION_TABLE_NAME, required = false)
	TableImpl<ExecuteAction> executeActionTable;

	/**
	 * Starting with an empty table means that a response without an EAA element still leaves
	 * getExecuteActionTable non-null.
	 */
	public ExecuteActionDataSet() {
		super(NAME);
		executeActionTable = new TableImpl<>(EXECUTE_ACTION_TABLE_NAME);
	}

	public TableImpl<ExecuteAction> getExecuteActionTable() {
		return executeActionTable;
	}
}
