/*
 * Wraps transaction status rows as a DataSet: the root element OS holds the list OSS, whose R
 * entries become TransactionStatus objects in a table named by the same constant.
 */
package com.dorrebex.modules.common.model.transactionstatus;

import eu.pelravex.android.finance.base.model.dataset.DataSet;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = TransactionStatusDataSet.NAME, strict = false)
public class TransactionStatusDataSet extends DataSet {
	
	public static final String NAME = "OS";
	public static final String TRANSACTION_STATUS_TABLE_NAME = "OSS";
	
	/**
	 * strict = false on the root and required = false here let the payload carry unknown elements
	 * or leave out the list.
	 */
	@ElementList(name = TransactionStatusDataSet.TRANSACTION_STATUS_TABLE_NAME, entry = "R", required = false)
	TableImpl<TransactionStatus> transactionStatusTable = new TableImpl<TransactionStatus>(TRANSACTION_STATUS_TABLE_NAME);
	
	public TransactionStatusDataSet() {
		super(NAME);
	}
	
	public TableImpl<TransactionStatus> getTransactionStatusTable() {
		return transactionStatusTable;
	}
}
