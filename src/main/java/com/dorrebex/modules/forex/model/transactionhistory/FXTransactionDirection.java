/*
 * The two values accepted in element C13 of ForexTransactionHistory.
 */
package com.dorrebex.modules.forex.model.transactionhistory;

public enum FXTransactionDirection {
	BUY,
	SELL;
}
