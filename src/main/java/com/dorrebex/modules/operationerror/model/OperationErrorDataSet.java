/*
 * Maps the "OE" data set, whose optional "OEI" list yields one OperationError per "R" entry.
 * Unlike the other containers here, it extends DataSet rather than BankingPackage, and it passes
 * its root name to that parent's constructor.
 */
package com.dorrebex.modules.operationerror.model;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = OperationErrorDataSet.NAME, strict = false)
public class OperationErrorDataSet extends DataSet {
	public static final String NAME = "OE";
	public static final String OPERATION_ERROR_TABLE_NAME = "OEI";

	@ElementList(entry = "R", name = OPERATION_ERROR_TABLE_NAME, required = false)
	TableImpl<OperationError> operationErrorTable = new TableImpl<OperationError>(OPERATION_ERROR_TABLE_NAME);

	public OperationErrorDataSet() {
		super(NAME);
	}

	public TableImpl<OperationError> getOperationErrorTable() {
		return operationErrorTable;
	}

}
