/*
 * Five states that the C1 element of ForexTransactionStatus can hold.
 */
package com.dorrebex.modules.forex.model.status;

public enum FXTransactionStatus {
	WAITING_FOR_CLIENT,
	BREAK_TRANSACTION,
	FINISH_TRANSACTION,
	WAITING_FOR_BANK,
	WAITING_FOR_RATE;
}
