/*
 * Lists the three states a TransactionStatus can report.
 */
package com.dorrebex.modules.common.model.transactionstatus;

public enum TransactionStatusKind {
	WAITING,
	CANCELED,
	COMPLETE;
}
