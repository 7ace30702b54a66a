/*
 * Lists the states a cheque can carry; the parsed XML text must match a constant name exactly.
 */
package com.dorrebex.modules.blik.model.cheque;

public enum BLIKChequeStatus {
	DELETED, USED, EXPIRED, REJECTED, NOT_USED;

}
