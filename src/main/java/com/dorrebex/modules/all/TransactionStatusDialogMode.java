/*
 * Five transaction dialog statuses as bare constants, no logic attached.
 */
package com.dorrebex.modules.all;

public enum TransactionStatusDialogMode {
	NEW,
	WAITING,
	ACCEPTED,
	REJECTED,
	WITHDRAWN;
}
