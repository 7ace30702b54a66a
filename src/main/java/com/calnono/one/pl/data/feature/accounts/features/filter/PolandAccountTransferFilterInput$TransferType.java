/*
 * Maps each transfer filter choice to a fixed code, a three-digit string for most and the
 * constant's own name for WITHHOLDINGS, which getCode returns unchanged.
 */
package com.calnono.one.pl.data.feature.accounts.features.filter;

public enum PolandAccountTransferFilterInput$TransferType {
	ALL("000"),
	INCOME_CHECKS("035"),
	PAY_CHECKS("036"),
	CASH_INCOME("043"),
	PAY_INCOME("044"),
	TRANSFERS_RECEIVED("071"),
	TRANSFERS_ISSUED("072"),
	CHARGE_DOCUMENTS("074"),
	CHARGE_RECEIPTS("174"),
	WITHHOLDINGS("WITHHOLDINGS");

	String code;

	PolandAccountTransferFilterInput$TransferType(String s) {
        this.code = s;
	}

	public String getCode() {
		return this.code;
	}
}
